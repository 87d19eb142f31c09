/*
 * Suspend lambda that, each time it runs, uses the view model's playing flag to pick one of two
 * callbacks and calls it once.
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

public final class ConditionalAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State $onFalse;
    public final State $onTrue;
    public final ViewLogState $viewModel;

    public ConditionalAction(ViewLogState viewLogState, State state, State state2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewLogState;
        this.$onTrue = state;
        this.$onFalse = state2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model and the two State holders carry over
        // into the new instance.
        State state = this.$onTrue;
        State state2 = this.$onFalse;
        return new ConditionalAction(this.$viewModel, state, state2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalAction conditionalAction = (ConditionalAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // No step suspends, so the body completes within this call.
        conditionalAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The State holders are read here, not at construction, so the newest callbacks run.
        // Playing calls the onTrue one and anything else calls the onFalse one. A null playing
        // value throws when it is unboxed.
        if (((Boolean) this.$viewModel.isPlaying.getValue()).booleanValue()) {
            ((kotlin.jvm.functions.Function0) this.$onTrue.getValue()).invoke();
        } else {
            ((kotlin.jvm.functions.Function0) this.$onFalse.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
