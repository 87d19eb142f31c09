/*
 * Gson model of app configuration: service URL strings, a buffer time, a direct download link,
 * forced and optional update entries, and two Boolean flags. Every field is nullable, so callers
 * must handle any key the JSON leaves out.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigDTO(
    @SerializedName("ads_url")
    val adsUrl: String?,
    @SerializedName("logs_url")
    val logsUrl: String?,
    @SerializedName("cms_url")
    val cmsUrl: String?,
    @SerializedName("auth_url")
    val authUrl: String?,
    @SerializedName("like_url")
    val likeUrl: String?,
    @SerializedName("buffer_time")
    val bufferTime: Long?,
    @SerializedName("assistant_url")
    val assistantUrl: String?,
    @SerializedName("collector_url")
    val collectorUrl: String?,
    @SerializedName("direct_download_link")
    val directDownloadUpdateLink: String?,
    @SerializedName("force_updated")
    val forceUpdated: ConfigUpdatedDTO?,
    @SerializedName("optional_updated")
    val optionalUpdated: ConfigUpdatedDTO?,
    @SerializedName("is_iran")
    val isIran: Boolean?,
    @SerializedName("in_app_payment")
    val inAppPayment: Boolean?
)
