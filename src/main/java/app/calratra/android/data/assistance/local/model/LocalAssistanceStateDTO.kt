package app.calratra.android.data.assistance.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocalAssistanceStateDTO(
    val state: String? = null,
    val characterImageType: String? = null,
    val characterImageUrl: String? = null,
    val messageText: String? = null,
    val messageAudioUrl: String? = null,
    val additionalInfo: LocalAssistanceStateAdditionalInfoDTO? = null,
)
