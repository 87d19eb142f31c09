/*
 * Coroutine body that decides the next step after registration. It reads the plan id and the
 * profile-completed flag from the current view state, and the registered-before flag from the
 * Register result. It then either starts checkout for a plan or emits a cancel or retry event.
 * create stores the result and invoke runs it at once.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.calratra.android.domain.authentication.model.Register;

import app.otp.state.OtpViewState;

import com.google.android.gms.internal.measurement.D1_2;

import events.CancelEvent;
import events.RetryEvent;

import defaults.BooleanUtils;

import app.state.StateWrapper;

public final class RegisterHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The Register result, set by create.
     */
    public Object result;

    public final OtpViewModel viewModel;

    public RegisterHandler(OtpViewModel otpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RegisterHandler registerHandler = new RegisterHandler(this.viewModel, continuation);
        registerHandler.result = obj;
        return registerHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegisterHandler) create((Register) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Register register = (Register) this.result;
        OtpViewModel otpViewModel = this.viewModel;
        // When the view state is null, null is handed to BooleanUtils for both the plan id and the
        // profile flag.
        OtpViewState otpViewState = (OtpViewState) ((StateWrapper) otpViewModel.getState().getValue()).value;
        int i = BooleanUtils.toInt(otpViewState != null ? Integer.valueOf(otpViewState.getPlanId()) : null);
        OtpViewState otpViewState2 = (OtpViewState) ((StateWrapper) otpViewModel.getState().getValue()).value;
        boolean bool = BooleanUtils.toBoolean(otpViewState2 != null ? Boolean.valueOf(otpViewState2.getProfileCompleted()) : null);
        boolean userRegisteredBefore = register.getUserRegisteredBefore();
        // A nonzero plan id takes precedence over both flags: it passes a CheckoutViewModel for
        // that plan, the view model scope and ApiLambda variant 3 to D1_2.d.
        if (i != 0) {
            D1_2.d(new CheckoutViewModel(otpViewModel, i, null), ViewModelKt.getViewModelScope(otpViewModel), new ApiLambda(otpViewModel, 3));
        } else if (!userRegisteredBefore || !bool) {
            otpViewModel.getEvent().emitEventInScope(ViewModelKt.getViewModelScope(otpViewModel), CancelEvent.INSTANCE);
        } else {
            otpViewModel.getEvent().emitEventInScope(ViewModelKt.getViewModelScope(otpViewModel), RetryEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
