/*
 * A one-argument suspend lambda that pushes a composition and its playback settings into a
 * FloatState2 in one step. create copies the captured fields into a new instance bound to the
 * given continuation. invoke builds that copy and runs it at once, returning Unit. invokeSuspend
 * never suspends: it sets the composition, alpha and duration and stops playback, and only then,
 * when reset is true, moves frameTime.
 */
package player;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import composition.LottieComposition;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class SetStateAction extends SuspendLambda implements Function1<Object, Object> {
    public final float alpha;
    public final FloatState2 viewModel;
    public final LottieComposition composition;
    public final int duration;
    public final boolean reset;

    public SetStateAction(FloatState2 viewModel, LottieComposition composition, float alpha, int duration, boolean reset, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.composition = composition;
        this.alpha = alpha;
        this.duration = duration;
        this.reset = reset;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SetStateAction(this.viewModel, this.composition, this.alpha, this.duration, this.reset, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        // invoke does not run this instance; it runs a copy tied to the caller's completion.
        SetStateAction setStateAction = (SetStateAction) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        ((SetStateAction) setStateAction).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FloatState2 state = this.viewModel;

        state.composition.setValue(this.composition);
        state.setAlpha(this.alpha);
        state.setDuration(this.duration);
        // Playback is cleared on every run, whatever its previous value was.
        state.playing.setValue(Boolean.FALSE);
        // Without reset, frameTime keeps its last value; with reset it becomes Long.MIN_VALUE.
        if (this.reset) {
            state.frameTime.setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }
}
