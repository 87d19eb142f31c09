package app.auth.viewmodel;

import M9.A_2;

import app.calratra.android.domain.authentication.model.OTPInfo;

import app.otp.state.OtpViewState;

import com.google.android.gms.internal.measurement.D1_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import wrapper.LoadedState;
import wrapper.StateWrapper;

/**
 * Applies new OTP info to the view state and then restarts the countdown.
 */
public final class OtpInfoHandler extends S9.i_2 implements ba.m_2 {

    public Object info;

    public final OtpViewModel viewModel;

    public OtpInfoHandler(OtpViewModel otpViewModel, Q9.c_2 continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
    }

    @Override
    public final Q9.c_2 create(Object obj, Q9.c_2 continuation) {
        OtpInfoHandler otpInfoHandler = new OtpInfoHandler(this.viewModel, continuation);
        otpInfoHandler.info = obj;
        return otpInfoHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpInfoHandler) create((OTPInfo) obj, (Q9.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R9.a_2 suspended = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(obj);
        OTPInfo otpInfo = (OTPInfo) this.info;
        OtpViewModel otpViewModel = this.viewModel;
        MutableStateFlow mutableState = otpViewModel.mutableState;
        Object expected;
        OtpViewState updated;
        do {
            Object value = mutableState.getValue();
            expected = value;
            OtpViewState current = (OtpViewState) ((StateWrapper) value).wrapped;
            // Mask 1535 replaces only the remaining-time field with the value from the OTP info.
            updated = current != null
                    ? OtpViewState.copy$default(current, false, 0, null, null, false, false, false, false, otpInfo.getOtpRemainingTime(), null, false, 1535)
                    : null;
        } while (!mutableState.compareAndSet(expected, new LoadedState(updated)));
        // The timer restarts only after the new remaining time is stored, so it counts from the
        // updated value.
        otpViewModel.restartTimer();
        return A_2.a;
    }
}
