/*
 * Carries a chat request's outcome: its status, thread, answer and an error message.
 */
package app.calratra.android.domain.ai.model

data class ChatRequestAiResult(
    val errorMsg: String,
    val threadId: String,
    val aiAnswer: AiAnswerData,
    val status: ChatRequestAiResultStatus
)
