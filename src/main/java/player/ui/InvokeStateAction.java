/*
 * Suspend lambda that reads a callback out of a State holder and calls it once each time it runs.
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

public final class InvokeStateAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State $action;

    public InvokeStateAction(State state, Continuation continuation) {
        super(2, continuation);
        // Stored as State, not as the function itself, so the newest value is the one invoked.
        this.$action = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeStateAction(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeStateAction invokeStateAction = (InvokeStateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs to the end within this call, since the body has no suspension point.
        invokeStateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the callback runs.
        ResultKt.throwOnFailure(obj);
        ((kotlin.jvm.functions.Function0) this.$action.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
