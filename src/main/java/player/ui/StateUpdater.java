/*
 * Suspend lambda that sends the view model's current duration time to a callback held in a State,
 * once per run.
 */
package player.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import player.state.ViewLogState;

import kotlinx.coroutines.CoroutineScope;

public final class StateUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds a one-argument function, read at run time so that a later replacement is the one
     * called.
     */
    public final State $callback;
    public final ViewLogState $viewModel;

    public StateUpdater(ViewLogState viewLogState, State state, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewLogState;
        this.$callback = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the view model and the callback holder carry over.
        return new StateUpdater(this.$viewModel, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateUpdater stateUpdater = (StateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Function1) this.$callback.getValue()).invoke(this.$viewModel.durationTime.getValue());
        return Unit.INSTANCE;
    }
}
