/*
 * Suspends on the view model's settings repository load and returns its result untyped.
 */
package floatingbutton

import kotlinx.coroutines.CoroutineScope

class LoadStateEffect(
    val viewModel: FloatingButtonViewModel,
): suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return viewModel.settingsRepository.load()
    }
}
