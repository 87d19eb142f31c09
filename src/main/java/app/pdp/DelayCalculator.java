/*
 * Works out how long to wait, as a one-argument suspend lambda, from the view model's current
 * PdpViewState and $duration. invokeSuspend reads the end-roll time and end-roll percentage from
 * the state flow, picks one of two rules, and returns the result as a boxed Long without
 * suspending.
 */
package app.pdp;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import k5.PdpViewState;

public final class DelayCalculator extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final PdpViewModel viewModel;
    /**
     * The length the percentage rule scales; create copies it into each new instance.
     */
    public final long $duration;

    public DelayCalculator(PdpViewModel pdpViewModel, long duration, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = pdpViewModel;
        this.$duration = duration;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // Each call builds a fresh instance bound to the same view model and duration, so the
        // lambda can be run more than once.
        return new DelayCalculator(this.viewModel, this.$duration, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DelayCalculator) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateFlow stateFlow = this.viewModel.state;
        PdpViewState pdpViewState = (PdpViewState) ((app.state.StateWrapper) stateFlow.getValue()).value;
        Long endRollTime;
        if (pdpViewState != null) {
            endRollTime = pdpViewState.getEndRollTime();
        } else {
            endRollTime = null;
        }
        long endRollSeconds;
        if (endRollTime != null) {
            // A stored time of 0 counts as missing and leads to the percentage rule below.
            endRollSeconds = endRollTime;
        } else {
            endRollSeconds = 0L;
        }
        PdpViewState currentState = (PdpViewState) ((app.state.StateWrapper) stateFlow.getValue()).value;
        String endRollPercentage;
        if (currentState == null || (endRollPercentage = currentState.getEndRollPercentage()) == null) {
            // Used when there is no state or no stored percentage; a stored value that is not a
            // plain integer makes parseInt throw NumberFormatException.
            endRollPercentage = "98";
        }
        // A stored end-roll time wins; otherwise take a percentage of the duration.
        long sessionDelayTime;
        if (endRollSeconds != 0L) {
            sessionDelayTime = endRollSeconds * 1000L;
        } else {
            long percentage = Integer.parseInt(endRollPercentage);
            // Multiplying before dividing keeps precision: duration 120000 with "98" gives 120000
            // * 98 / 100 = 117600, while a stored end-roll time of 90 gives 90 * 1000 = 90000
            // instead.
            sessionDelayTime = this.$duration * percentage / 100L;
        }
        return new Long(sessionDelayTime);
    }
}
