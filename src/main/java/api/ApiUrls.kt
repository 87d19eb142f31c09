/*
 * Builds absolute endpoint URLs for the auth, collector, logs and content services. Each method
 * suspends to read the first stored session from the config repository, takes one base URL from it
 * and appends a fixed versioned path. Nothing is cached, so a config change shows up on the next
 * call. Base and path are joined with no separator, so every base URL must end in a slash.
 */
package api

import session.UserSessionRepository
import app.calratra.android.data.config.local.model.LocalConfigDTO

/**
 * Arguments are inserted into paths as given, with no encoding, so a value that contains a slash
 * adds extra path segments.
 */
public class ApiUrls(private val configProvider: UserSessionRepository<LocalConfigDTO>) {

    suspend fun getRefreshTokenUrl(): String {
        val authUrl = configProvider.getFirstSession().authUrl
        // Every path keeps a trailing slash: a base of "X/" gives "X/api/v1/auth/refresh-token/".
        return "${authUrl}api/v1/auth/refresh-token/"
    }

    // analytic url
    suspend fun getViewUrl(id: String, type: String): String {
        val collectorUrl = configProvider.getFirstSession().collectorUrl
        // The type segment comes before the id, so getViewUrl("5", "video") yields collectorUrl +
        // "api/v1/view/video/5/".
        val path = "api/v1/view/$type/$id/"
        return "$collectorUrl$path"
    }

    suspend fun getLikeUrl(id: String, type: String): String {
        val collectorUrl = configProvider.getFirstSession().collectorUrl
        val path = "api/v1/like/$type/$id/"
        return "$collectorUrl$path"
    }

    suspend fun getCollectorEndpointUrl(id: String, type: String): String {
        val collectorUrl = configProvider.getFirstSession().collectorUrl
        // This matches the view and like URLs without their action segment, so the caller's type
        // fills that position.
        val path = "api/v1/$type/$id/"
        return "$collectorUrl$path"
    }

    suspend fun getLatestLogStreamUrl(characterId: String): String {
        val collectorUrl = configProvider.getFirstSession().collectorUrl
        // This stream endpoint is built on the collector base, not the logs base.
        val path = "api/v1/stream/latest_log/$characterId/"
        return "$collectorUrl$path"
    }

    suspend fun getEventUrl(): String {
        // Only the event and FCM endpoints use logsUrl.
        val logsUrl = configProvider.getFirstSession().logsUrl
        return "${logsUrl}api/v1/event/"
    }

    suspend fun getFcmTokenUrl(): String {
        val logsUrl = configProvider.getFirstSession().logsUrl
        return "${logsUrl}api/v1/user/fcm/"
    }

    // common part
    suspend fun getProfileUrl(): String {
        val authUrl = configProvider.getFirstSession().authUrl
        return "${authUrl}api/v1/user/profile/"
    }

    suspend fun getConfigUrl(): String {
        val authUrl = configProvider.getFirstSession().authUrl
        return "${authUrl}api/v1/config/"
    }

    suspend fun getContentUrl(contentId: String): String {
        val cmsUrl = configProvider.getFirstSession().cmsUrl
        return "${cmsUrl}api/v1/contents/$contentId/"
    }

    /**
     * This expression body reads the session inline, just as the block bodies above do.
     */
    suspend fun getSliderUrl(): String = "${configProvider.getFirstSession().cmsUrl}api/v1/contents/slider/"

    suspend fun getCharacterTagsUrl(characterId: String): String {
        val cmsUrl = configProvider.getFirstSession().cmsUrl
        return "${cmsUrl}api/v1/tags/characters/$characterId/"
    }

    suspend fun getCharacterTagsBaseUrl(): String {
        val cmsUrl = configProvider.getFirstSession().cmsUrl
        return "${cmsUrl}api/v1/tags/characters/"
    }

    suspend fun getRelatedContentsUrl(
        id: String,
        contentId: String,
        relatedType: String
    ): String {
        val cmsUrl = configProvider.getFirstSession().cmsUrl
        // contentId comes before id. For example, id "7", contentId "movie" and relatedType "cast"
        // give cmsUrl + "api/v1/contents/movie/7/cast/related/".
        return "${cmsUrl}api/v1/contents/$contentId/$id/$relatedType/related/"
    }

    suspend fun getPlansUrl(): String = "${configProvider.getFirstSession().authUrl}api/v1/subscription/plans/"

    suspend fun getPlanStatusUrl(): String = "${configProvider.getFirstSession().authUrl}api/v1/subscription/status/"

    /**
     * The Int planId is written in decimal.
     */
    suspend fun getCreateOrderUrl(planId: Int): String =
        "${configProvider.getFirstSession().authUrl}api/v1/subscription/plans/$planId/order/"

    suspend fun getAnonymousTokenUrl(): String = "${configProvider.getFirstSession().authUrl}api/v1/auth/anonymous-token/"

    suspend fun getRequestOtpUrl(): String = "${configProvider.getFirstSession().authUrl}api/v1/auth/otp/"

    suspend fun getRegisterUrl(): String = "${configProvider.getFirstSession().authUrl}api/v1/auth/register/"

    /**
     * This is the only path under v2.
     */
    suspend fun getPrivacyPolicyUrl(): String = "${configProvider.getFirstSession().authUrl}api/v2/help-and-support/privacy-policy/"

    suspend fun getOrderUrl(): String = "${configProvider.getFirstSession().authUrl}api/v1/subscription/order/"

    /**
     * Per-order paths use plural "orders", while getOrderUrl uses singular "order".
     */
    suspend fun getOrderPaymentUrl(orderId: Int): String =
        "${configProvider.getFirstSession().authUrl}api/v1/subscription/orders/$orderId/payment/"

    suspend fun getOrderDetailsUrl(orderId: Int): String =
        "${configProvider.getFirstSession().authUrl}api/v1/subscription/orders/$orderId/"
}
