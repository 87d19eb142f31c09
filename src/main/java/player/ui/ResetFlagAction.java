/*
 * Suspend lambda that clears the view model's end-roll-shown flag once whenever the captured flag
 * is non-null.
 */
package player.ui;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import player.state.ViewLogState;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Only its presence matters: true and false both cause the reset, and null does not.
     */
    public final Boolean $flag;
    public final ViewLogState $viewModel;

    public ResetFlagAction(Boolean bool, ViewLogState viewLogState, Continuation continuation) {
        super(2, continuation);
        this.$flag = bool;
        this.$viewModel = viewLogState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope is not kept; the flag and the view model carry over unchanged.
        return new ResetFlagAction(this.$flag, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetFlagAction resetFlagAction = (ResetFlagAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body straight through, since nothing in it suspends.
        resetFlagAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.$flag != null) {
            // Always writes FALSE, whatever the captured value is.
            this.$viewModel.isEndRollShown.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
