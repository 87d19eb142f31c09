/*
 * Suspend lambda that calls a callback once, only while playback is unfinished and the elapsed
 * time is still below the total duration.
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

import player.state.ViewLogState;

import kotlinx.coroutines.CoroutineScope;

public final class DurationCheck extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State $action;
    /**
     * Captured at creation, so a later change to the finished state does not affect an instance
     * already made.
     */
    public final boolean $isFinished;
    public final ViewLogState $playerState;

    public DurationCheck(boolean z, ViewLogState viewLogState, State state, Continuation continuation) {
        super(2, continuation);
        this.$isFinished = z;
        this.$playerState = viewLogState;
        this.$action = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$isFinished;
        ViewLogState viewLogState = this.$playerState;
        State state = this.$action;
        // Builds a fresh instance with the same three captured values; the scope passed in is not
        // kept.
        return new DurationCheck(z, viewLogState, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationCheck durationCheck = (DurationCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        durationCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (!this.$isFinished) {
            ViewLogState viewLogState = this.$playerState;
            // Both times are read as longs from their State values at run time. With 30000 elapsed
            // and 60000 total the callback runs; at 60000 and 60000 it does not, since the test is
            // strictly less than.
            if (((Number) viewLogState.getElapsedMillis().getValue()).longValue() < ((Number) viewLogState.getDurationMillis().getValue()).longValue()) {
                ((kotlin.jvm.functions.Function0) this.$action.getValue()).invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
