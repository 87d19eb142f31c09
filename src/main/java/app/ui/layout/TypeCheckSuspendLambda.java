/*
 * Coroutine body that stores in resultState whether source is an app.state.Error instance. It runs
 * straight through with no suspension and returns Unit.
 */
package app.ui.layout;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.state.Error;
import app.state.StateWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class TypeCheckSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateWrapper source;
    public final MutableState<Boolean> resultState;

    /**
     * Captures the wrapper and the target state; arity 2 matches invoke(scope, continuation).
     */
    public TypeCheckSuspendLambda(StateWrapper stateWrapper, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = stateWrapper;
        this.resultState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a new instance that shares source and resultState but holds its own
        // continuation.
        return new TypeCheckSuspendLambda(this.source, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TypeCheckSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // instanceof is false for a null source, so null stores false, as any non-Error wrapper
        // does.
        this.resultState.setValue(Boolean.valueOf(this.source instanceof Error));
        return Unit.INSTANCE;
    }
}
