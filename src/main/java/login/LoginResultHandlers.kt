package login

import androidx.lifecycle.viewModelScope
import app.calratra.android.domain.authentication.model.OTPInfo
import app.state.LoadedState
import kotlinx.coroutines.flow.update
import loginevent.OtpUiEvent

/** The privacy policy text arrived: it is kept in the state for the policy dialog. */
class FetchUserResultHandler(private val viewModel: LoginViewModel) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        // A null text is stored as empty; with no data in the state, the copy is skipped and
        // LoadedState holds null.
        viewModel._state.update { LoadedState(it.data?.copy(privacyPolicy = data as String? ?: "")) }
        return Unit
    }
}

/**
 * A code was sent: the remaining time is saved in the state, then an OtpUiEvent built from that
 * state sends the screen on to the OTP screen.
 */
class SendOtpResultHandler(private val viewModel: LoginViewModel) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        val info = data as OTPInfo
        viewModel._state.update { LoadedState(it.data?.copy(totalRemainingTime = info.otpRemainingTime)) }
        // Read after the update, so the event carries the plan and number the state now holds.
        val state = viewModel.state.value.data
        // Without state data, plan 0 and an empty number are sent.
        viewModel.event.emitEventInScope(
            viewModel.viewModelScope,
            OtpUiEvent(state?.planId ?: 0, info.isProfileCompleted, state?.phoneNumber ?: "", info.otpRemainingTime),
        )
        return Unit
    }
}
