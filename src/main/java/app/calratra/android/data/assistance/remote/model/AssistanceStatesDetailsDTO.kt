/*
 * Describes one entry within a state: the character image's type and URL, nested additional info,
 * an audio URL and message text, any of which may be null.
 */
package app.calratra.android.data.assistance.remote.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking for the same reflective Gson parsing.
 */
@Keep
data class AssistanceStatesDetailsDTO(
    @SerializedName("character_image_type") val characterImageType: String?,
    @SerializedName("character_image_url") val characterImageUrl : String?,
    @SerializedName("additional_info") val additionalInfo : AssistanceStatesAdditionalInfoDTO?,
    @SerializedName("message_audio_url") val messageAudioUrl : String?,
    @SerializedName("message_text") val messageText: String?,
)
