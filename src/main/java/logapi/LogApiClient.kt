/*
 * Both calls post a JSON body through the shared Ktor client to URLs taken from ApiUrls. logEvent
 * discards the response, while sendFcmToken reports only whether the status was a success.
 */
package logapi

import api.ApiUrls
import app.calratra.android.data.logs.model.FcmTokenDTO
import app.calratra.android.data.logs.model.LogEventDTO
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.TimeZone

/** Posts app events to `{logsUrl}api/v1/event/` and the FCM token to `{logsUrl}api/v1/user/fcm/`. */
class LogApiClient(private val client: HttpClient, private val apiUrls: ApiUrls) {

    /**
     * Each property value is sent as text, and a null value becomes an empty string. For example,
     * count=3 and x=null are sent as "3" and "". The timezone is the device's default zone id, and
     * the platform, store and version values are fixed strings.
     */
    suspend fun logEvent(userId: String, eventName: String, properties: Map<String, Any?>) {
        client.post(apiUrls.getEventUrl()) {
            contentType(ContentType.Application.Json)
            setBody(
                LogEventDTO(
                    userId = userId,
                    eventName = eventName,
                    params = properties.mapValues { it.value?.toString().orEmpty() },
                    timezone = TimeZone.getDefault().id,
                    platform = "android",
                    appStore = "direct",
                    appVersion = "1.1.63",
                )
            )
        }
    }

    /** True when the back end has taken the user's FCM token. */
    suspend fun sendFcmToken(token: String, userId: String): Boolean =
        client.post(apiUrls.getFcmTokenUrl()) {
            // Any 2xx status counts as the token being taken; every other status gives false.
            contentType(ContentType.Application.Json)
            setBody(FcmTokenDTO(fcmToken = token, userId = userId))
        }.status.isSuccess()
}
