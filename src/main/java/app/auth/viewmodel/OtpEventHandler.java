package app.auth.viewmodel;

import M9.A_2;

import app.coroutines.resume.UiEvent;

import androidx.compose.runtime.State;

import ba.s;

import com.google.android.gms.internal.measurement.D1_2;

import events.CancelEvent;
import events.RetryEvent;
import events.SubmitEvent;

/**
 * Routes each UI event to the callback currently held in its State, reading the value at dispatch
 * time so the latest callback runs.
 */
public final class OtpEventHandler extends S9.i_2 implements ba.m_2 {

    public Object event;
    public final State retryState;

    public final State cancelState;

    public final State submitState;

    public OtpEventHandler(State state, State state2, State state3, Q9.c_2 continuation) {
        super(2, continuation);
        this.retryState = state;
        this.cancelState = state2;
        this.submitState = state3;
    }

    @Override
    public final Q9.c_2 create(Object obj, Q9.c_2 continuation) {
        // A fresh instance carries the event, so one handler per event keeps each dispatch
        // separate.
        OtpEventHandler otpEventHandler = new OtpEventHandler(this.retryState, this.cancelState, this.submitState, continuation);
        otpEventHandler.event = obj;
        return otpEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpEventHandler) create((UiEvent) obj, (Q9.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R9.a_2 suspended = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(obj);
        UiEvent uiEvent = (UiEvent) this.event;
        // Events of any other type are ignored and the handler completes normally.
        if (uiEvent instanceof RetryEvent) {
            ((ba.a_2) this.retryState.getValue()).invoke();
        } else if (uiEvent instanceof CancelEvent) {
            ((ba.a_2) this.cancelState.getValue()).invoke();
        } else if (uiEvent instanceof SubmitEvent) {
            s submitCallback = (s) this.submitState.getValue();
            SubmitEvent submitEvent = (SubmitEvent) uiEvent;
            // orderId and planId are boxed because the callback takes objects; the argument order
            // must match the SubmitEvent fields.
            submitCallback.invoke(new Integer(submitEvent.orderId), new Integer(submitEvent.planId), submitEvent.planPrice, submitEvent.duration, submitEvent.requestsTotal, submitEvent.originalPrice, submitEvent.price, submitEvent.availableGateways);
        }
        return A_2.a;
    }
}
