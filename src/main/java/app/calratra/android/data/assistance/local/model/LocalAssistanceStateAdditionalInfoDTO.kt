/*
 * Holds an optional title and description for an assistance state; both default to null, so either
 * may be missing when decoded.
 */
package app.calratra.android.data.assistance.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocalAssistanceStateAdditionalInfoDTO(
    val title: String? = null,
    val description: String? = null,
)
