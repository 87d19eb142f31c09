/*
 * Routes UiEvents to callbacks read from two Compose State holders. invoke builds a collector
 * bound to the event through create and runs its body directly. A ForbiddenEvent sends its integer
 * value to the Function1 held in loadedState. An OrderCreatedEvent spreads its eight fields into
 * the Function8 held in actionState, and any other event is ignored.
 */
package pricing;

import kotlin.Unit;

import androidx.compose.runtime.State;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.resume.UiEvent;

import events.ForbiddenEvent;
import events.OrderCreatedEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;

// UiEvent collector
public final class StateEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read with getValue on each event, so if the callback is replaced after this collector is
     * built, the newer one is invoked.
     */
    public final State loadedState;
    /**
     * Holds the Function8 for order events and is likewise read at event time, not at
     * construction.
     */
    public final State actionState;

    public Object event;
    
    public StateEventCollector(State loadedState, State actionState, Continuation continuation) {
        super(2, continuation);
        this.loadedState = loadedState;
        this.actionState = actionState;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        StateEventCollector collector = new StateEventCollector(this.loadedState, this.actionState, continuation);
        collector.event = event;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StateEventCollector continuation = (StateEventCollector) create((UiEvent) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        UiEvent event = (UiEvent) this.event;

        if (event instanceof ForbiddenEvent) {
            Function1 function1 = (Function1) this.loadedState.getValue();
            // Boxes the int because Function1.invoke takes an Object.
            function1.invoke(new Integer(((ForbiddenEvent) event).value));
        } else if (event instanceof OrderCreatedEvent) {
            Function8 function8 = (Function8) this.actionState.getValue();
            OrderCreatedEvent orderEvent = (OrderCreatedEvent) event;
            // Arguments go in this order: order id, plan id, plan price, duration, requests total,
            // original price, price, gateways. The receiving Function8 must accept them in that
            // order.
            function8.invoke(new Integer(orderEvent.orderId), new Integer(orderEvent.planId), orderEvent.planPrice, orderEvent.duration, orderEvent.requestsTotal, orderEvent.originalPrice, orderEvent.price, orderEvent.availableGateways);
        }

        return Unit.INSTANCE;
    }
}
