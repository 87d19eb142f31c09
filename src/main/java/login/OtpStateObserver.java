/*
 * Forwards UI events to the current OTP callback. invoke builds a fresh instance with the event in
 * L$0 and runs invokeSuspend. For an OtpUiEvent, invokeSuspend reads the four-argument function
 * from the State and calls it with the profile flag, plan id, phone number and remaining time.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.State;

import kotlin.ResultKt;

import loginevent.OtpUiEvent;

import app.coroutines.resume.UiEvent;

public final class OtpStateObserver extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final State $otpState$delegate;

    public OtpStateObserver(State state, Continuation continuation) {
        super(2, continuation);
        this.$otpState$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtpStateObserver otpStateObserver = new OtpStateObserver(this.$otpState$delegate, continuation);
        otpStateObserver.L$0 = obj;
        return otpStateObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpStateObserver otpStateObserver = (OtpStateObserver) create((UiEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        otpStateObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UiEvent uiEvent = (UiEvent) this.L$0;
        // Other UiEvent types are ignored, and a null event also fails this check. The State is
        // read at each event, so the callback it holds at that moment is used, not the one present
        // when the observer was created.
        if (uiEvent instanceof OtpUiEvent) {
            ((Function4) this.$otpState$delegate.getValue()).invoke(((OtpUiEvent) uiEvent).profileCompleted, Integer.valueOf(((OtpUiEvent) uiEvent).planId), ((OtpUiEvent) uiEvent).phoneNumber, Integer.valueOf(((OtpUiEvent) uiEvent).otpRemainingTime));
        }
        return Unit.INSTANCE;
    }
}
