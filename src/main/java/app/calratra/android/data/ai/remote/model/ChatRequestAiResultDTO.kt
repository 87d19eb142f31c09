/*
 * Gson-mapped result of an AI chat request, holding thread id, status, error text, result data and
 * the user's plan usage.
 */
package app.calratra.android.data.ai.remote.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys absent from the JSON stay null.
 */
@Keep
data class ChatRequestAiResultDTO(
    @SerializedName("thread_id") val threadId: String?,
    @SerializedName("error_msg") val errorMsg: String?,
    val results: ChatRequestAiResultDataDTO?,
    val status: String?,
    @SerializedName("user_plan") val userPlan: UserAiPlanInfoDTO?
)
