/*
 * Uploads the text with the current space key and thread id, each empty when absent, returning the
 * repository result.
 */
package app.assistant

internal class SendTextContinuation(
    private val owner: AssistantViewModel,
    private val text: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val threadId = owner.state.value.value?.threadId
        return owner.configRepository.uploadText(text, owner.getAppSpace()?.key.orEmpty(), threadId.orEmpty())
    }
}
