/*
 * Defers the view model's data repository load until invoked.
 */
package mainscreen

class DataLoader(
    private val viewModel: AssistantViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.dataRepository.load()
}
