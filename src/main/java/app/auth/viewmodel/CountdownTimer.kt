/*
 * Runs the OTP resend countdown: starting from totalRemainingTime, it writes "(mm:ss)" text into
 * state once a second, then sets isRemainingTimeFinished. Every write is a compareAndSet retry
 * loop on mutableState.
 */
package app.auth.viewmodel

import app.state.LoadedState
import java.util.Locale
import kotlinx.coroutines.delay

class CountdownTimer(
    private val viewModel: OtpViewModel
)  {
    suspend fun run() {
        // Read once; a null state or time counts as 0 and goes straight to finishing.
        val totalSeconds = viewModel.state.value.
        state?.totalRemainingTime?.toInt() ?: 0

        if (totalSeconds > 0) {
            var remainingSeconds = totalSeconds
            delay(1000)

            while (true) {
                // Decrement comes before formatting, so 75 seconds shows "(01:14)" after one
                // second and ends on "(00:00)".
                remainingSeconds--

                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60

                while (true) {
                    val loginViewState = viewModel.mutableState.value

                    if (viewModel.mutableState.compareAndSet(
                            loginViewState, LoadedState(
                                loginViewState.state?.copy(
                                    remainingTimeText = String.format(
                                        Locale.getDefault(), "(%02d:%02d)",
                                        minutes, seconds
                                    )
                                )
                            )
                        )
                    )  break

                }
                if (remainingSeconds <= 0) break

                delay(1000)
            }

            } 
        // Reached both after counting down and when the start value was 0 or less.
        while (true) {
            val loginViewState = viewModel.mutableState.value

            if (viewModel.mutableState.compareAndSet(loginViewState,
                    LoadedState(loginViewState.state?.copy(
                        isRemainingTimeFinished = true)))) break

        }

    }
}
