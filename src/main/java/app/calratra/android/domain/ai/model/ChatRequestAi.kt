/*
 * Pairs a chat request id with the thread it belongs to.
 */
package app.calratra.android.domain.ai.model

data class ChatRequestAi(
    val requestId: String,
    val threadId: String
)
