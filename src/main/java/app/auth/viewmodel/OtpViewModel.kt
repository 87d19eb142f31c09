/*
 * Runs an OTP entry screen. The constructor seeds one state flow from the navigation route, then
 * starts a countdown coroutine and a broadcast receiver for retrieved SMS codes. Every change
 * copies the current OtpViewState inside mutableState, so a null state stays null. Typed codes go
 * through onOtpCodeChanged, which calls requestOtp once four characters are held. getOtpCode asks
 * for a new code and restarts both the receiver and the countdown, and onCleared unregisters the
 * receiver.
 */
package app.auth.viewmodel

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import appcontext.ContextBinding
import app.coroutines.resume.EventBus
import app.calratra.android.feature.profile.screens.otp.route.Otp
import app.otp.state.OtpViewState
import app.receiver.AppBroadcastReceiver
import app.subtitle.SubtitleSink
import app.viewmodel.EventViewModel
import androidx.core.content.ContextCompat
import clock.Clock
import config.ConfigProvider
import app.state.LoadedState
import app.state.StateWrapper
import kotlinx.coroutines.Job
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.authentication.model.OTPInfo
import callback.AdsTrackingScope
import callback.ApiCallHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracker.AnalyticsTracker
import com.google.android.gms.auth.api.phone.SmsRetriever

class OtpViewModel(
    val event: EventBus,
    val repository: SubtitleSink,
    val analyticsTracker: AnalyticsTracker,
    val errorHandler: Clock,
    savedStateHandle: SavedStateHandle,
    val smsContext: ContextBinding,
) : EventViewModel(event) {

    // 1. Initial state, before the route args are applied
    val mutableState = MutableStateFlow<StateWrapper<OtpViewState?>>(
        LoadedState(
            OtpViewState(
                false,
                0,
                "",
                "",
                true,
                false,
                true,
                false,
                false,
                0,
                "",
                false
            )
        )
    )
    // 2. Observable state for UI
    val state = mutableState.asStateFlow()

    /**
     * Holds the running countdown coroutine so restartTimer can cancel it before launching the
     * next one.
     */
    var collectionJob: Job? = null

    val otpReceiver = AppBroadcastReceiver()

    // 3. Initialization block
    init {
        // Reads the typed navigation arguments, which supply profile status, plan id, phone number
        // and remaining time.
        val route = savedStateHandle.toRoute<Otp>()

        // Populate initial data from the route
        mutableState.update {
            LoadedState(
                (it.data as OtpViewState?)?.copy(
                    profileCompleted = route.isProfileCompleted,
                    planId = route.planId,
                    phoneNumber = route.phoneNumber,
                    totalRemainingTime = route.remainingTime,
                )
            )
        }

        // 4. Start verification logic
        restartTimer()
        startSmsRetriever()
    }

    fun requestOtp() {
        // Only an explicit false otpIsValid stops the request; a null state still launches it.
        val currentState = state.value.data as OtpViewState?
        if (currentState?.otpIsValid == false) return

        viewModelScope.launch(ExceptionHandler(this, 0), block = OtpRequestCollector(this, null))
    }

    /**
     * Asks for a new code for the same number once the countdown is over: the SMS retriever starts
     * again first, then the new remaining time restarts the countdown.
     */
    fun getOtpCode() {
        // Only an explicit false blocks here; a null state still goes on to register the receiver
        // and request a code.
        if (state.value.data?.phoneNumberIsValid == false) return
        startSmsRetriever()
        // A null app signature hash is passed as an empty string.
        val loadCode = LoadCodeAction(this, smsContext.getAppSignatureHash() ?: "")
        val request = AdsTrackingScope(viewModelScope)
        request.onSuccess = { info ->
            mutableState.update {
                // The new remaining time replaces the old one and the finished flag is cleared
                // before restartTimer runs, so the countdown starts from the fresh value.
                LoadedState(it.data?.copy(totalRemainingTime = (info as OTPInfo).otpRemainingTime, isRemainingTimeFinished = false))
            }
            restartTimer()
        }
        request.onLoading = ApiLambda(this, 1)
        request.onLoading(true)
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(ExceptionHandler(this, 0)) { ApiCallHandler({ loadCode.run() as ApiResponse<Any> }, request)() }
    }

    fun startSmsRetriever() {
        // The reading flag is set before registration is tried and stays set even if registration
        // throws.
        mutableState.update {
            LoadedState((it.data as OtpViewState?)?.copy(isReadingOtpSms = true))
        }
        // The receiver hands a retrieved code to this view model's onOtpCodeChanged.
        val user = ConfigProvider(this, 2)

        try {
            val filter = IntentFilter().apply {
                addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            }
            // Exported, but Android only delivers broadcasts from senders holding
            // SmsRetriever.SEND_PERMISSION, and the filter admits only SMS_RETRIEVED_ACTION.
            ContextCompat.registerReceiver(
                smsContext.context,
                otpReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } catch (e: Exception) {
        }
        // The target is assigned whether or not registration succeeded.
        otpReceiver.target = user
    }

    fun restartTimer() {
        // Cancelling first keeps a single countdown; without it a restart would leave the old
        // collector running alongside the new one.
        collectionJob?.cancel()
        collectionJob = null
        collectionJob = viewModelScope.launch(block = OtpCodeCollector(this, null))
    }
    // 5. Stop and Clean up
    fun stopSmsRetriever() {
        mutableState.update {
            LoadedState((it.data as OtpViewState?)?.copy(isReadingOtpSms = false))
        }
        try {
            // Android throws when the receiver is not registered, and that exception is ignored,
            // so a second call only clears the flag.
            smsContext.context.unregisterReceiver(otpReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Input longer than four characters is rejected by keeping the current code: with "12" held,
     * "12345" leaves "12" and otpIsValid false. Exactly four characters, such as "1234", mark the
     * code valid, clear isWrongOtp and trigger requestOtp.
     */
    fun onOtpCodeChanged(otpCode: String) {
        // If user pasted or typed more than 4, we keep the current OTP
        val finalOtp = if (otpCode.length > 4) {
            (state.value.data as OtpViewState?)?.otpCode ?: ""
        } else {
            otpCode
        }

        mutableState.update {
            LoadedState(
                (it.data as OtpViewState?)?.copy(
                    otpIsValid = finalOtp.length == 4,
                    isWrongOtp = false,
                    otpCode = finalOtp
                )
            )
        }

        if (finalOtp.length == 4) {
            // Runs after the update, so requestOtp reads otpIsValid as true.
            requestOtp()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the SMS receiver when the view model is destroyed.
        stopSmsRetriever()
    }
}
