/*
 * Collects the view model's UI events through collectEvents, handing each to an OtpEventHandler
 * built from the three given State objects.
 */
package app.auth.viewmodel

import androidx.compose.runtime.State
import app.coroutines.resume.UiEvent

class OtpCollectStep(
    private val viewModel: OtpViewModel,
    private val mstate: State<*>,
    private val otpState: State<*>,
    private val collectState: State<*>
)  {
    suspend fun run() {
        viewModel.event.collectEvents(
            OtpEventHandler(mstate, otpState, collectState, null) as suspend (UiEvent) -> Unit
        )
    }

}
