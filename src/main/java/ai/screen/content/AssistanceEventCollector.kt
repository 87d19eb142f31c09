/*
 * Turns the view model's event stream into a suspending function that takes a coroutine scope.
 * Invoking it collects viewModel.event and passes every event to an AssistanceEventHandler built
 * from the same seven dependencies.
 */
package ai.screen.content

import ai.AiViewModel
import android.content.Context
import androidx.compose.runtime.State
import app.ui.space.CalratraPermissionState
import kotlinx.coroutines.CoroutineScope
import player2.AssistanceComponent

/**
 * Collects the view model's events and passes each one to [AssistanceEventHandler].
 */
class AssistanceEventCollector(
    private val viewModel: AiViewModel,
    private val context: Context,
    private val onAction: State<() -> Unit>,
    private val uiState: State<*>,
    private val screenState: State<*>,
    private val audioController: AssistanceComponent,
    private val onFinished: CalratraPermissionState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One handler is built per invocation and shared by every event collected during it. It
        // receives the State holders rather than their values, so each event sees whatever they
        // hold when it arrives.
        viewModel.event.collectEvents(
            AssistanceEventHandler(
                viewModel,
                context,
                onAction,
                uiState,
                screenState,
                audioController,
                onFinished
            )
        )
    }
}
