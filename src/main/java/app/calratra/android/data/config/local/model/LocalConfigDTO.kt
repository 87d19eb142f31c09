/*
 * Holds eight nullable strings and one nullable Boolean, each defaulting to null, so
 * kotlinx.serialization can decode input that omits any field.
 */
package app.calratra.android.data.config.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class LocalConfigDTO(
    val adsUrl: String? = null,
    val cmsUrl: String? = null,
    val logsUrl: String? = null,
    val authUrl: String? = null,
    val likeUrl: String? = null,
    val assistantUrl: String? = null,
    val collectorUrl: String? = null,
    val directDownloadUpdateLink: String? = null,
    val inAppPayment: Boolean? = null,
)
