package ai

/**
 * Loads conversations for the request id held in the current [AiViewModel] state.
 */
class AiAssistanceLoader(
    private val viewModel: AiViewModel
) {
    /**
     * Calls the repository with the current request id, or an empty string when there is no state.
     */
    suspend fun load(): Any? {
        val viewState = viewModel.state.value.value
        // Without view state the repository is called with an empty conversation id.
        val conversationId = viewState?.requestId.orEmpty()

        return viewModel.repository.load(conversationId)
    }
}
