/*
 * Composable body of the slider player that wires player state to observers and callbacks. Each
 * pass reads the playing and show-controller states and launches an effect keyed on playing. It
 * also builds callbacks for play, pause at start, prepare, mute and the player state callback.
 * Each callback sits in its own replace group in the composer's remembered slot and is rebuilt
 * only when the player, state or URL it captures changes, so recomposition does not hand new
 * lambda instances to the observers.
 */
package app.player.slider;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import app.holder.Player;
import app.player.ui.PlayerStateCallbackKt;
import app.search.SettingsFunctionReference;

import core.player.PlayerActionLambda;

import kotlin.jvm.functions.Function1;

import playback.PlaybackViewState;

import player3.ActionRunner;

import slider2.SliderObservers;

public final class SliderPlayerContent2 implements kotlin.jvm.functions.Function2 {
    /**
     * $playerState drives the observers and callbacks, while $controllerState goes only to the
     * playing effect.
     */
    public final PlaybackViewState $playerState;
    public final Player $player;
    public final String $videoURL;
    public final kotlin.jvm.functions.Function0 $onEnded;
    public final MutableState $playing;
    public final PlaybackViewState $controllerState;
    public final MutableState $showController;

    public SliderPlayerContent2(PlaybackViewState playbackViewState, Player player, String str, kotlin.jvm.functions.Function0 onEnded, MutableState mutableState, PlaybackViewState playbackViewState2, MutableState mutableState2) {
        this.$playerState = playbackViewState;
        this.$player = player;
        this.$videoURL = str;
        this.$onEnded = onEnded;
        this.$playing = mutableState;
        this.$controllerState = playbackViewState2;
        this.$showController = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridge for the generic Function2 call: it unboxes the change flags and returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        int $dirty = i;
        // When these flag bits equal 2 and the composer allows skipping, the whole group is
        // skipped and keeps its previous output and remembered values.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end sit behind the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-440724064, $dirty, -1, "app.calratra.android.core.player.players.slider.SliderPlayer.<anonymous>.<anonymous> (SliderPlayer.kt:104)");
        }
        // Reading the MutableState during composition subscribes this scope, so a change to
        // playing recomposes it and gives LaunchedEffect a new key.
        Boolean playing = (Boolean) this.$playing.getValue();
        composer.startReplaceGroup(185121147);
        Object key1 = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion_2;
        // This lambda is stored once with no key check, so later passes reuse the first one with
        // the controller state and playing state it captured then.
        if (key1 == companion.getEmpty()) {
            key1 = new SliderPlayerPlayingObserverLambda(this.$controllerState, this.$playing, null);
            composer.updateRememberedValue(key1);
        }
        kotlin.jvm.functions.Function2 playingEffect = (kotlin.jvm.functions.Function2) key1;
        composer.endReplaceGroup();
        // LaunchedEffect cancels and restarts its coroutine whenever playing differs from the last
        // pass, so playStarted is set each time playing becomes true.
        EffectsKt.LaunchedEffect(playing, playingEffect, composer, 0);
        composer.startReplaceGroup(185128339);
        Player player = this.$player;
        boolean changedPlayer = composer.changedInstance(player);
        Object rememberedValue3 = composer.rememberedValue();
        // The play reference is rebuilt when a different Player instance arrives, so it follows
        // the current player; otherwise the stored reference is reused.
        if (changedPlayer || rememberedValue3 == companion.getEmpty()) {
            rememberedValue3 = new SettingsFunctionReference(0, player, Player.class, "play", "play()V", 0, 25);
            composer.updateRememberedValue(rememberedValue3);
        }
        composer.endReplaceGroup();
        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedValue3;
        composer.startReplaceGroup(185129755);
        Player player3 = this.$player;
        boolean changedPlayer2 = composer.changedInstance(player3);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedPlayer2 || rememberedValue4 == companion.getEmpty()) {
            rememberedValue4 = new SettingsFunctionReference(0, player3, Player.class, "pauseAtStart", "pauseAtStart()V", 0, 26);
            composer.updateRememberedValue(rememberedValue4);
        }
        composer.endReplaceGroup();
        kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) rememberedValue4;
        SliderObservers.SliderPlayerPlayingStateObserver(this.$playerState, action, action2, composer, 0);
        composer.startReplaceGroup(185134023);
        // Plain | rather than || makes every changed call run on each pass, so each records its
        // current input even after an earlier one has reported a change.
        boolean changedInstanceP = composer.changed(this.$playerState) | composer.changedInstance(this.$player);
        boolean changedAny = changedInstanceP | composer.changed(this.$videoURL);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedAny || rememberedValue5 == companion.getEmpty()) {
            rememberedValue5 = new PlayerActionLambda(this.$playerState, this.$player, this.$videoURL, 5);
            composer.updateRememberedValue(rememberedValue5);
        }
        kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) rememberedValue5;
        composer.endReplaceGroup();
        // The prepare, ended, show-controller and mute observers run in this fixed order each
        // pass. Compose matches remembered slots by call position, so reordering them or calling
        // them conditionally would misalign the stored values.
        SliderObservers.SliderPlayerPrepareObserver(this.$playerState, action3, composer, 0);
        SliderObservers.SliderPlayerEndedObserver(this.$playerState, this.$onEnded, composer, 0);
        // The show-controller state is read here, so toggling it recomposes this lambda with the
        // new value.
        SliderObservers.SliderPlayerShowControllerObserver(this.$playerState, (Boolean) this.$showController.getValue(), composer, 0);
        composer.startReplaceGroup(185156438);
        boolean changedInstanceP2 = composer.changedInstance(this.$player) | composer.changed(this.$playerState);
        Object rememberedValue6 = composer.rememberedValue();
        // Keyed on both player and playerState, the two objects ActionRunner captures.
        if (changedInstanceP2 || rememberedValue6 == companion.getEmpty()) {
            rememberedValue6 = new ActionRunner(17, this.$player, this.$playerState);
            composer.updateRememberedValue(rememberedValue6);
        }
        kotlin.jvm.functions.Function0 action4 = (kotlin.jvm.functions.Function0) rememberedValue6;
        composer.endReplaceGroup();
        SliderObservers.SliderPLayerMuteControllerObserver(this.$playerState, action4, composer, 0);
        composer.startReplaceGroup(185163352);
        // The error, paid-media and state-event callbacks are one LogoutActionSource type told
        // apart by the ints 0, 1 and 2. Each depends only on playerState, so only a change to it
        // rebuilds them.
        boolean changedState = composer.changed(this.$playerState);
        Object rememberedValue7 = composer.rememberedValue();
        if (changedState || rememberedValue7 == companion.getEmpty()) {
            rememberedValue7 = new LogoutActionSource(this.$playerState, 0);
            composer.updateRememberedValue(rememberedValue7);
        }
        Function1 onError = (Function1) rememberedValue7;
        composer.endReplaceGroup();
        composer.startReplaceGroup(185175193);
        boolean changedState2 = composer.changed(this.$playerState);
        Object rememberedValue8 = composer.rememberedValue();
        if (changedState2 || rememberedValue8 == companion.getEmpty()) {
            rememberedValue8 = new LogoutActionSource(this.$playerState, 1);
            composer.updateRememberedValue(rememberedValue8);
        }
        Function1 onPaidMedia = (Function1) rememberedValue8;
        composer.endReplaceGroup();
        composer.startReplaceGroup(185183051);
        boolean changedState3 = composer.changed(this.$playerState);
        Object rememberedValue9 = composer.rememberedValue();
        if (changedState3 || rememberedValue9 == companion.getEmpty()) {
            rememberedValue9 = new HintActionSource(this.$playerState, 0);
            composer.updateRememberedValue(rememberedValue9);
        }
        kotlin.jvm.functions.Function0 onHintUpdated = (kotlin.jvm.functions.Function0) rememberedValue9;
        composer.endReplaceGroup();
        composer.startReplaceGroup(185189537);
        boolean changedState4 = composer.changed(this.$playerState);
        Object rememberedValue10 = composer.rememberedValue();
        if (changedState4 || rememberedValue10 == companion.getEmpty()) {
            rememberedValue10 = new LogoutActionSource(this.$playerState, 2);
            composer.updateRememberedValue(rememberedValue10);
        }
        Function1 onStateEvent = (Function1) rememberedValue10;
        composer.endReplaceGroup();
        // PlayerStateCallback gets the same four callback instances across passes until
        // playerState changes.
        PlayerStateCallbackKt.PlayerStateCallback(this.$player, onError, onPaidMedia, onHintUpdated, onStateEvent, null, composer, 0, 32);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
