/*
 * Holds the login screen's state in a state flow and drives two requests through it: loading the
 * privacy policy at creation and sending an OTP for the entered phone number. Each request builds
 * an AdsTrackingScope with a success handler and marks loading. It then launches an ApiCallHandler
 * in viewModelScope with an exception handler that ends loading and reports the error. The phone
 * number, its validity and the dialog flag are set through update calls that copy the current view
 * state.
 */
package login

import appcontext.ContextBinding
import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.calratra.android.feature.profile.screens.login.route.Login
import app.coroutines.resume.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.state.LoginViewState
import datasource.ConfigMapper
import app.subtitle.SubtitleSink
import callback.AdsTrackingScope
import callback.ApiCallHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import app.state.LoadedState
import app.state.StateWrapper
import app.viewmodel.EventViewModel

class LoginViewModel(
    val event: EventBus,
    val credentials: ContextBinding,
    val analytics: AnalyticsEvent,
    val loginRepository: SubtitleSink,
    savedStateHandle: SavedStateHandle,
    val profileRepository: ConfigMapper,
) : EventViewModel(event) {

    /**
     * Starts loaded with a default view state. Every update replaces the wrapper with LoadedState,
     * and null data stays null because copy is called through the safe call.
     */
    val _state = MutableStateFlow<StateWrapper<LoginViewState?>>(
        LoadedState(
            LoginViewState(0, "", "", "", true, false, false, false, true, false, false, 0, "", false)
        )
    )
    val state: StateFlow<StateWrapper<LoginViewState?>> = _state.asStateFlow()

    init {
        val route = savedStateHandle.toRoute<Login>()
        // The route's planId from the saved state is copied in before the first request starts.
        _state.update { LoadedState(it.data?.copy(planId = route.planId)) }
        val fetchUser = FetchUserCoroutine(this)
        val scope = viewModelScope
        val request = AdsTrackingScope(scope)
        request.onSuccess = FetchUserResultHandler(this)
        val handler = errorHandler(request)
        request.onLoading(true)
        scope.launch(handler) { ApiCallHandler(fetchUser, request)() }
    }

    fun getOtpCode() {
        val state = this.state.value.data
        // A null state does not block the request; only a known invalid number returns early.
        if (state != null && !state.phoneNumberIsValid) {
            return
        }

        val sendOtp = SendOtpCoroutine(
            this,
            credentials.getAppSignatureHash() ?: "",
        )
        val scope = viewModelScope
        val request = AdsTrackingScope(scope)
        request.onSuccess = SendOtpResultHandler(this)
        // Only the OTP request mirrors its loading flag into isRegistering, which
        // LoginScreenContent passes to the login container.
        request.onLoading = { loading ->
            _state.update {
                LoadedState(it.data?.copy(isRegistering = loading))
            }
        }
        val handler = errorHandler(request)
        request.onLoading(true)
        scope.launch(handler) { ApiCallHandler(sendOtp, request)() }
    }

    /** The phone field's text and whether it matched the field's mobile number pattern. */
    fun updatePhoneNumber(phoneNumber: String, isValid: Boolean) {
        _state.update { LoadedState(it.data?.copy(phoneNumber = phoneNumber, phoneNumberIsValid = isValid)) }
    }

    fun showPrivacyPolicyDialog() {
        _state.update { LoadedState(it.data?.copy(isShowingPrivacyPolicyDialog = true)) }
    }

    fun dismissPrivacyPolicyDialog() {
        _state.update { LoadedState(it.data?.copy(isShowingPrivacyPolicyDialog = false)) }
    }

    // A thrown request ends loading and is reported as an error of the same request.
    private fun errorHandler(request: AdsTrackingScope) = CoroutineExceptionHandler { _, e ->
        request.onLoading(false)
        request.onError(e.message.orEmpty(), -1)
    }
}
