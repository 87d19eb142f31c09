/*
 * A launched coroutine body that collects the view model's event bus into a handler bound to the
 * given state.
 */
package profile2

import androidx.compose.runtime.State
import xb.LaunchScope

class EventCollectContinuation(private val viewModel: ProfileViewModel, private val state: State<*>) : suspend (LaunchScope) -> Unit {
  override suspend fun invoke(scope: LaunchScope) {
    viewModel.eventBus.collectEvents(ProfileEventHandler(state, null))
  }
}
