/*
 * Suspends while fetching the config through the view model's assistantRepository and returns it.
 */
package mainscreen

class CollectAssistantFlowLambda(private val viewModel: AssistantSpaceViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.assistantRepository.fetchConfig()
    }
}
