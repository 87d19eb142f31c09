/*
 * Coroutine body that copies an ImeState's isVisible value into a MutableState, once per start. It
 * never suspends: invoke builds a fresh instance through create and runs invokeSuspend directly.
 */
package ai.screen.content;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import extensions.ImeState;

public final class StateSyncer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ImeState source;
    public final MutableState state;

    /**
     * Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
     */
    public StateSyncer(ImeState source, MutableState state, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = source;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StateSyncer) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation completion) {
        // Each start gets a new instance that shares the same source and target.
        return new StateSyncer(this.source, this.state, completion);
    }

    @Override
    public Object invokeSuspend(Object p1) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        // The value is read once per run, so later changes to source are picked up only when the
        // coroutine is started again.
        Boolean imeVisible = this.source.isVisible;
        this.state.setValue(imeVisible);
        return kotlin.Unit.INSTANCE;
    }
}
