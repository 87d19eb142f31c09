/*
 * Defers the view model's assistant repository load until invoked.
 */
package mainscreen

class StateLoader(
    private val viewModel: AssistantViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.assistantRepository.load()
}
