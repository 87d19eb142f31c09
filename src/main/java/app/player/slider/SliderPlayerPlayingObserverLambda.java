/*
 * Coroutine body run by LaunchedEffect when the slider player's playing flag changes. create
 * copies the two captured states into a fresh instance bound to the given continuation, and invoke
 * runs that instance with Unit. invokeSuspend checks the flag once: when it is true it sets
 * playStarted to TRUE, and when it is false it leaves playStarted as it is, so this code never
 * resets it.
 */
package app.player.slider;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import playback.PlaybackViewState;

public final class SliderPlayerPlayingObserverLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaybackViewState $state;
    public final MutableState $playing;

    public SliderPlayerPlayingObserverLambda(PlaybackViewState playbackViewState, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$state = playbackViewState;
        this.$playing = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SliderPlayerPlayingObserverLambda(this.$state, this.$playing, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SliderPlayerPlayingObserverLambda) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        if ((Boolean) this.$playing.getValue()) {
            this.$state.playStarted.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
