/*
 * Gson-mapped JSON body that names a chat request and its thread by nullable ids.
 */
package app.calratra.android.data.ai.remote.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ChatRequestAiDTO(
    @SerializedName("request_id") val requestId: String?,
    @SerializedName("thread_id") val threadId: String?
)
