/*
 * Suspend lambda that fires a callback once if the view model reports that playback has ended, and
 * does nothing otherwise.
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

public final class FlagTriggerAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Held as State so the callback is read when the body runs, which picks up any replacement
     * made after creation.
     */
    public final State $onTrue;
    public final ViewLogState $viewModel;

    public FlagTriggerAction(ViewLogState viewLogState, State state, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewLogState;
        this.$onTrue = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the view model and the State holder are shared with the
        // new instance.
        return new FlagTriggerAction(this.$viewModel, this.$onTrue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagTriggerAction flagTriggerAction = (FlagTriggerAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it completes here and invoke returns Unit.
        flagTriggerAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A false ended flag skips the call; a null flag throws when it is unboxed.
        if (((Boolean) this.$viewModel.isEnded.getValue()).booleanValue()) {
            ((kotlin.jvm.functions.Function0) this.$onTrue.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
