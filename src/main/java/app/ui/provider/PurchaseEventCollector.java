/*
 * Coroutine body that reacts to UI events. For a PurchaseEvent it reads the current Function4 from
 * the State and calls it with 0 and three nulls; every other event is ignored. create binds the
 * event to a fresh collector that shares the same state holder. invoke runs invokeSuspend at once
 * and returns Unit whatever that call yields.
 */
package app.ui.provider;

import androidx.compose.runtime.State;

import app.checkout.event.PurchaseEvent;

import app.coroutines.resume.UiEvent;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PurchaseEventCollector extends SuspendLambda implements Function2 {
    public final State stateHolder;
    public Object event;

    public PurchaseEventCollector(State stateHolder, Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PurchaseEventCollector collector = new PurchaseEventCollector(stateHolder, completion);
        collector.event = value;
        return collector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        PurchaseEventCollector collector = (PurchaseEventCollector) create((UiEvent) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UiEvent event = (UiEvent) this.event;
        if (event instanceof PurchaseEvent) {
            // The callback is read from the State on every event, so a value replaced between
            // events is the one that gets called.
            Function4 value = (Function4) stateHolder.getValue();
            ((PurchaseEvent) event).getClass();
            value.invoke(0, null, null, null);
        }
        return Unit.INSTANCE;
    }
}
