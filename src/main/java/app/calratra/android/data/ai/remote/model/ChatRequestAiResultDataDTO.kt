/*
 * Gson-mapped payload of a chat result, which may carry text, audio, space and a list of video
 * content items.
 */
package app.calratra.android.data.ai.remote.model

import androidx.annotation.Keep

import app.calratra.android.data.common.model.ContentItemDTO

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_type" fills type.
 */
@Keep
data class ChatRequestAiResultDataDTO(
    val audio: String?,
    val space: String?,
    val text: String?,
    @SerializedName("_type") val type: String?,
    val videos: List<ContentItemDTO>?
)
