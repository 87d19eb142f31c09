/*
 * Coroutine body that applies fresh OTP info to the view model state and then restarts the
 * countdown. create stores the OTPInfo argument, invoke runs the new instance at once, and
 * invokeSuspend updates the shared MutableStateFlow before calling restartTimer.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import app.calratra.android.domain.authentication.model.OTPInfo;

import app.otp.state.OtpViewState;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state.LoadedState;
import app.state.StateWrapper;

public final class OtpInfoHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The OTPInfo to apply, set by create.
     */
    public Object info;

    public final OtpViewModel viewModel;

    public OtpInfoHandler(OtpViewModel otpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        OtpInfoHandler otpInfoHandler = new OtpInfoHandler(this.viewModel, continuation);
        otpInfoHandler.info = obj;
        return otpInfoHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpInfoHandler) create((OTPInfo) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OTPInfo otpInfo = (OTPInfo) this.info;
        OtpViewModel otpViewModel = this.viewModel;
        MutableStateFlow mutableState = otpViewModel.mutableState;
        Object expected;
        OtpViewState updated;
        // Compare-and-set loop: if another writer changes the state between the read and the
        // write, compareAndSet returns false and the copy is rebuilt from the newer value, so that
        // concurrent update is not overwritten.
        do {
            Object value = mutableState.getValue();
            expected = value;
            OtpViewState current = (OtpViewState) ((StateWrapper) value).wrapped;
            // Mask 1791 replaces only the remaining-time field with the value from the OTP info.
            updated = current != null
                    ? OtpViewState.copy$default(current, false, 0, null, null, false, false, false, false, otpInfo.getOtpRemainingTime(), null, false, 1791)
                    : null;
        } while (!mutableState.compareAndSet(expected, new LoadedState(updated)));
        // Runs only after the compare-and-set succeeds, so the new remaining time is already
        // stored when the timer restarts.
        otpViewModel.restartTimer();
        return Unit.INSTANCE;
    }
}
