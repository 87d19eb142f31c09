/*
 * Applies received OTP info to the login screen and then tells the UI about it. invoke creates a
 * fresh instance holding the OTPInfo in L$0 and runs invokeSuspend. invokeSuspend first stores the
 * remaining OTP time in the view state with a compare-and-set loop. It then reads the plan id and
 * phone number from the view model's state and sends an OtpUiEvent through its event object in
 * viewModelScope.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import app.calratra.android.domain.authentication.model.OTPInfo;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import loginevent.OtpUiEvent;

import login.state.LoginViewState;

import app.state.LoadedState;
import uistate.UiState;

import util.BooleanUtils;

public final class OtpInfoUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final LoginViewModel this$0;

    public OtpInfoUpdater(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtpInfoUpdater otpInfoUpdater = new OtpInfoUpdater(this.this$0, continuation);
        otpInfoUpdater.L$0 = obj;
        return otpInfoUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpInfoUpdater otpInfoUpdater = (OtpInfoUpdater) create((OTPInfo) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        otpInfoUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        LoginViewState loginViewState;
        Integer num;
        ResultKt.throwOnFailure(obj);
        OTPInfo oTPInfo = (OTPInfo) this.L$0;
        MutableStateFlow mutableStateFlow = this.this$0._state;
        // Loops until compareAndSet wins, so a value written by another writer is re-read rather
        // than overwritten. A null view state is published as a LoadedState wrapping null.
        do {
            obj2 = mutableStateFlow.getValue();
            UiState uiState = (UiState) obj2;
            loginViewState = (LoginViewState) uiState.data;
            if (loginViewState != null) {
                loginViewState = LoginViewState.copy$default(loginViewState, 0, null, null, false, false, false, oTPInfo.getOtpRemainingTime(), 6143);
            }
        } while (!mutableStateFlow.compareAndSet(obj2, new LoadedState(loginViewState)));
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.this$0);
        boolean isProfileCompleted = oTPInfo.isProfileCompleted();
        LoginViewState loginViewState2 = (LoginViewState) ((UiState) this.this$0.state.getValue()).data;
        if (loginViewState2 != null) {
            num = Integer.valueOf(loginViewState2.planId);
        } else {
            num = null;
        }
        // The plan id, null when there is no view state, is converted by BooleanUtils.toInt before
        // it goes into the event.
        int i = BooleanUtils.toInt(num);
        LoginViewState loginViewState3 = (LoginViewState) ((UiState) this.this$0.state.getValue()).data;
        String str = loginViewState3 != null ? loginViewState3.phoneNumber : null;
        // With no view state or no phone number, the event carries an empty string rather than
        // null.
        if (str == null) {
            str = "";
        }
        OtpUiEvent otpUiEvent = new OtpUiEvent(i, isProfileCompleted, str, oTPInfo.getOtpRemainingTime());
        // viewModelScope is cancelled when the view model is cleared, which ties the send to the
        // view model's lifetime.
        this.this$0.event.send(viewModelScope, otpUiEvent);
        return Unit.INSTANCE;
    }
}
