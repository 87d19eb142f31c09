/*
 * Coroutine body that turns one UI event into a callback. create stores the event in the new
 * instance, invoke runs it immediately, and invokeSuspend picks the callback by event type and
 * calls it without suspending. The three State holders are read at dispatch time, so the handler
 * calls whatever callback each one holds at that moment.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import app.coroutines.resume.UiEvent;

import androidx.compose.runtime.State;


import kotlin.ResultKt;

import events.CancelEvent;
import events.RetryEvent;
import events.OrderCreatedEvent;

public final class OtpEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The event being handled, set by create before invokeSuspend reads it.
     */
    public Object event;
    /**
     * Each state must hold the callback for its event; the value is cast, not checked.
     */
    public final State retryState;

    public final State cancelState;

    public final State submitState;

    public OtpEventHandler(State state, State state2, State state3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.retryState = state;
        this.cancelState = state2;
        this.submitState = state3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        OtpEventHandler otpEventHandler = new OtpEventHandler(this.retryState, this.cancelState, this.submitState, continuation);
        otpEventHandler.event = obj;
        return otpEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpEventHandler) create((UiEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiEvent uiEvent = (UiEvent) this.event;
        // RetryEvent and CancelEvent call no-argument callbacks, OrderCreatedEvent calls an
        // eight-argument one, and any other event type matches no branch, so nothing is called.
        if (uiEvent instanceof RetryEvent) {
            ((kotlin.jvm.functions.Function0) this.retryState.getValue()).invoke();
        } else if (uiEvent instanceof CancelEvent) {
            ((kotlin.jvm.functions.Function0) this.cancelState.getValue()).invoke();
        } else if (uiEvent instanceof OrderCreatedEvent) {
            // The submit state must hold a Function8; any other type fails here with
            // ClassCastException.
            kotlin.jvm.functions.Function8 submitCallback = (kotlin.jvm.functions.Function8) this.submitState.getValue();
            OrderCreatedEvent submitEvent = (OrderCreatedEvent) uiEvent;
            // orderId and planId are boxed because the callback takes objects; the argument order
            // must match the OrderCreatedEvent fields.
            submitCallback.invoke(Integer.valueOf(submitEvent.orderId), Integer.valueOf(submitEvent.planId), submitEvent.planPrice, submitEvent.duration, submitEvent.requestsTotal, submitEvent.originalPrice, submitEvent.price, submitEvent.availableGateways);
        }
        return Unit.INSTANCE;
    }
}
