package app.auth.viewmodel

import androidx.compose.runtime.State

class OtpCollectStep(
    private val viewModel: OtpViewModel,
    private val mstate: State<Boolean>,
    private val otpState: State<Boolean>,
    private val collectState: State<Boolean>
)  {
    /**
     * Suspends for as long as the event flow keeps emitting; each event goes to one handler built
     * from the three states.
     */
    suspend fun run() {
        viewModel.event.collect(
            OtpEventHandler(collectState = collectState
                , mstate = mstate
                , otpState = otpState)
        )
    }

}
