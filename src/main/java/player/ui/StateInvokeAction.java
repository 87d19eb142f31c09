/*
 * Suspend lambda that calls the function currently held in a captured State, once per run and with
 * no conditions.
 */
package player.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class StateInvokeAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Reading through State at run time means a callback swapped in after creation is the one
     * called.
     */
    public final State $action;

    public StateInvokeAction(State state, Continuation continuation) {
        super(2, continuation);
        this.$action = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance shares the same State holder; the scope argument is not stored.
        return new StateInvokeAction(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateInvokeAction stateInvokeAction = (StateInvokeAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // With no suspension point, the body finishes before invoke returns Unit.
        stateInvokeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((kotlin.jvm.functions.Function0) this.$action.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
