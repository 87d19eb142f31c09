/*
 * Wires one player, its ViewLogState and two dozen inputs into a fixed sequence of composable
 * observers and effects when invoked as a composable body. Every callback handed to an observer
 * sits in a remembered slot and is rebuilt only when an input it captured reports a change or the
 * slot is still empty, so observers get the same instance across recompositions. The sequence runs
 * from ads state, mute, release, ended, visibility, like and end roll, through logging, view
 * observation, a scroll effect, network, preparation and duration, to playing/paused and the
 * player state callback. All observers read and feed the ViewLogState in playerState.
 */
package app.player.ui2;

import app.holder.Player;
import app.player.ui.PlayerStateCallbackKt;
import app.assistant.ui.UiCallback;
import app.player.compose.CorePlayerObserverKt;
import app.ui.logging.LogObserver;
import player.ui.PDPPlayerObserver;
import player.state.ViewLogState;
import X2.ViewObserverKt;
import htmlview.HtmlViewFactory;
import player3.ActionRunner;
import core.player.PlayerActionLambda;
import core.player.PlayerCommand;
import kotlin.jvm.functions.Function0;
import callbacks.AdsTrackerFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import items.ItemList;
import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

/**
 * Every field is final and set only by the constructor, so changing any input means building a new
 * instance; recomposition detects changes by passing these values to the composer, not by
 * comparing instances of this class.
 */
public final class PdpPlayerContent implements kotlin.jvm.functions.Function2 {
    public final ViewLogState playerState;
    public final Player player;
    public final Function1 onAdsStateChange;
    public final AdsTrackerFunction onPlayerCallback;
    public final Function1 onMuteChange;
    public final boolean playerReleased;
    public final ComposableFunction4 endAction;
    public final String contentId;
    /**
     * Boxed and possibly null; it is passed unchanged to both the like observer and the end-roll
     * observer.
     */
    public final Boolean liked;
    public final long endRollTime;
    public final ComposableFunction4 logAction;
    public final kotlin.jvm.functions.Function0 viewObserver;
    public final boolean viewEnabled;
    public final boolean autoScroll;
    public final ItemList scrollTarget;
    public final String scrollKey;
    public final LazyListState listState;
    public final boolean networkAvailable;
    public final kotlin.jvm.functions.Function0 networkCallback;
    public final String videoUrl;
    /**
     * startTimeMs and endTimeMs are captured together with player, videoUrl and mediaTitle in one
     * prepare action, so a change to any of the five rebuilds that action.
     */
    public final long startTimeMs;
    public final long endTimeMs;
    public final String mediaTitle;
    public final Function1 durationTimeCallback;

    /**
     * Stores each argument as given, with no checks, so null references are accepted and only fail
     * where a later call uses them.
     */
    public PdpPlayerContent(
        ViewLogState playerState,
        Player player,
        Function1 onAdsStateChange,
        AdsTrackerFunction onPlayerCallback,
        Function1 onMuteChange,
        boolean playerReleased,
        ComposableFunction4 endAction,
        String contentId,
        Boolean liked,
        long endRollTime,
        ComposableFunction4 logAction,
        kotlin.jvm.functions.Function0 viewObserver,
        boolean viewEnabled,
        boolean autoScroll,
        ItemList scrollTarget,
        String scrollKey,
        LazyListState listState,
        boolean networkAvailable,
        kotlin.jvm.functions.Function0 networkCallback,
        String videoUrl,
        long startTimeMs,
        long endTimeMs,
        String mediaTitle,
        Function1 durationTimeCallback
    ) {
        this.playerState = playerState;
        this.player = player;
        this.onAdsStateChange = onAdsStateChange;
        this.onPlayerCallback = onPlayerCallback;
        this.onMuteChange = onMuteChange;
        this.playerReleased = playerReleased;
        this.endAction = endAction;
        this.contentId = contentId;
        this.liked = liked;
        this.endRollTime = endRollTime;
        this.logAction = logAction;
        this.viewObserver = viewObserver;
        this.viewEnabled = viewEnabled;
        this.autoScroll = autoScroll;
        this.scrollTarget = scrollTarget;
        this.scrollKey = scrollKey;
        this.listState = listState;
        this.networkAvailable = networkAvailable;
        this.networkCallback = networkCallback;
        this.videoUrl = videoUrl;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.mediaTitle = mediaTitle;
        this.durationTimeCallback = durationTimeCallback;
    }

    /**
     * Bridges the untyped Function2 call: the second argument must be a Number, or the cast throws
     * ClassCastException, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Only the low two bits of $changed decide skipping: with $changed = 2, 2 & 3 == 2, so the
        // body is skipped if the composer is also skipping; with $changed = 3 or 0 it always runs.
        if (((($changed & 3) == 2) && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing is opt-in; the start here is paired with traceEventEnd at the bottom of the
            // same branch, so an early return between them would leave a trace section open.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1791638163, $changed, -1, "app.calratra.android.core.player.players.pdp.PDPPlayer.<anonymous>.<anonymous> (PDPPlayer.kt:227)");
            }

            ViewLogState state = this.playerState;
            // Each start/endReplaceGroup pair brackets exactly one remembered slot, and the
            // composer finds cached values by position within these groups, so adding, removing or
            // reordering a block makes later blocks read another block's cached value.
            $composer.startReplaceGroup(1154829080);
            boolean invalid = $composer.changed(state);
            Function1 callback = this.onAdsStateChange;
            invalid |= $composer.changed(callback);
            Object cached = $composer.rememberedValue();
            Object value;
            // Rebuilt when state or the ads callback changed, or when the slot is empty on first
            // composition; otherwise the cached instance is reused, so AdsStateCallBack keeps
            // receiving the same object.
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new UiCallback(5, state, callback);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            Function1 onAdsState = (Function1) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1154854849);
            // This action captures only state, so a new onAdsStateChange alone does not rebuild
            // it.
            invalid = $composer.changed(state);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new AdsCallbackAction(state, 9);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 onAdsAction = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1154834080);
            invalid = $composer.changed(state);
            AdsTrackerFunction tracker = this.onPlayerCallback;
            invalid |= $composer.changed(tracker);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new UiCallback(6, state, tracker);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            Function1 onPlayerEvent = (Function1) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1154845271);
            // Keyed on the tracker alone; a change to state leaves this callback cached even
            // though the neighbouring callbacks rebuild.
            invalid = $composer.changed(tracker);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new HtmlViewFactory(tracker, 1);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            Function1 onTrackerEvent = (Function1) value;
            $composer.endReplaceGroup();
            // The four callbacks built above reach the ads observer together with the player,
            // which is passed directly and not remembered.
            PDPPlayerObserver.AdsStateCallBack(state, this.player, onAdsState, onAdsAction, onPlayerEvent, onTrackerEvent, $composer, 0);
            $composer.startReplaceGroup(1154859210);
            Player player = this.player;
            // changedInstance compares the player by reference, whereas changed compares state and
            // the mute callback by equality, so an equal but distinct player still forces a
            // rebuild.
            invalid = $composer.changedInstance(player) | $composer.changed(state);
            callback = this.onMuteChange;
            invalid |= $composer.changed(callback);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new IndexChangeCollector(player, state, callback, 1);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 muteAction = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            PDPPlayerObserver.PDPPlayerMuteControllerObserver(state, muteAction, $composer, 0);
            $composer.startReplaceGroup(1154867287);
            // The release command depends only on the player; playerReleased itself is not a key
            // and goes straight to the observer, which decides when to run the command.
            player = this.player;
            invalid = $composer.changedInstance(player);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new PlayerCommand(player, 1);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 releaseAction = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            CorePlayerObserverKt.PlayerReleasedObserver(this.playerReleased, releaseAction, $composer, 0);
            $composer.startReplaceGroup(1154870546);
            // The id read here is reused as a key for the logging action below, so both actions
            // see the same contentId.
            invalid = $composer.changed(this.endAction);
            String id = this.contentId;
            invalid |= $composer.changed(id);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new ActionRunner(this.endAction, id, 4);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 endedAction = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            PDPPlayerObserver.PDPPlayerEndedObserver(state, endedAction, $composer, 0);
            PDPPlayerObserver.ObserveVisibility(state, $composer, 0);
            PDPPlayerObserver.PDPPlayerLikeObserver(state, this.liked, $composer, 0);
            // this.playerState is the same object as state, so the end-roll observer watches the
            // same state as the others.
            PDPPlayerObserver.PDPPlayerEndRollObserver(this.playerState, this.endRollTime, this.liked, $composer, 0);
            // Each value is cast to Boolean and unboxed, so a null in any of these four state
            // holders throws NullPointerException; LogObserver gets plain values read at this
            // composition, not the holders.
            boolean visible = (Boolean) state.visibleState.getValue();
            boolean playing = (Boolean) state.playingState.getValue();
            boolean ready = (Boolean) state.readyState.getValue();
            boolean ended = (Boolean) state.endedState.getValue();
            $composer.startReplaceGroup(1154891085);
            invalid = $composer.changed(this.logAction) | $composer.changed(id) | $composer.changedInstance(this.player);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new PlayerActionLambda(this.logAction, id, this.player);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 logCallback = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            LogObserver.LogObserver(this.playerState, logCallback, visible, playing, ready, ended, $composer, 0);
            // The same four values are read a second time for ViewObserver instead of reusing the
            // ones above, so both observers get identical inputs within one pass.
            boolean viewVisible = (Boolean) state.visibleState.getValue();
            boolean viewPlaying = (Boolean) state.playingState.getValue();
            boolean viewReady = (Boolean) state.readyState.getValue();
            boolean viewEnded = (Boolean) state.endedState.getValue();
            ViewObserverKt.ViewObserver(this.playerState, this.viewObserver, viewVisible, viewPlaying, viewReady, viewEnded, this.viewEnabled, $composer, 0);
            boolean scroll = this.autoScroll;
            // LaunchedEffect is keyed only on autoScroll: if scrollKey, scrollTarget or listState
            // change while autoScroll stays the same, the remembered block is replaced but a
            // running effect is not restarted, and the new block only runs after the key changes.
            Boolean effectKey = scroll;
            $composer.startReplaceGroup(1154911425);
            invalid = $composer.changed(scroll);
            invalid |= $composer.changedInstance(this.scrollTarget);
            invalid |= $composer.changed(this.scrollKey);
            invalid |= $composer.changed(this.listState);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                // The trailing null is passed as the block's last constructor argument.
                value = new ScrollSyncEffect(this.autoScroll, this.scrollTarget, this.listState, this.scrollKey, null);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function2 scrollEffect = (kotlin.jvm.functions.Function2) value;
            $composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(effectKey, scrollEffect, $composer, 0);
            PDPPlayerObserver.ObserveNetworkState(state, this.networkAvailable, this.networkCallback, $composer, 0);
            $composer.startReplaceGroup(1154927934);
            // The long times are compared by value; for example, moving endTimeMs from 30000 to
            // 45000 rebuilds the prepare action even if the URL is unchanged.
            invalid = $composer.changed(this.startTimeMs);
            invalid |= $composer.changed(this.endTimeMs);
            invalid |= $composer.changedInstance(this.player);
            String url = this.videoUrl;
            invalid |= $composer.changed(url);
            invalid |= $composer.changed(this.mediaTitle);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new PrepareVideoAction(this.startTimeMs, this.endTimeMs, this.player, this.videoUrl, this.mediaTitle);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 prepareAction = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            // The URL goes both into the remembered action and directly to the prepare observer,
            // which receives the raw value alongside the action.
            PDPPlayerObserver.PDPPlayerPrepareObserver(state, url, prepareAction, $composer, 0);
            PDPPlayerObserver.PDPPlayerDurationTimeObserver(this.playerState, this.durationTimeCallback, $composer, 0);
            // The playing and paused commands both capture only the player, each in its own group,
            // and are rebuilt together whenever the player instance changes.
            player = this.player;
            $composer.startReplaceGroup(1154955060);
            invalid = $composer.changedInstance(player);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new PlayerCommand(player, 2);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 onPlaying = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            player = this.player;
            $composer.startReplaceGroup(1154956501);
            invalid = $composer.changedInstance(player);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new PlayerCommand(player, 3);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 onPaused = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            PDPPlayerObserver.PDPPlayerPlayingStateObserver(state, onPlaying, onPaused, $composer, 0);
            // The next four handlers capture only state and are rebuilt whenever it changes; three
            // share one class and one uses the ads action class, so each keeps its own slot.
            $composer.startReplaceGroup(1154960984);
            invalid = $composer.changed(state);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new StateCallbackLambda(state, 0);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            Function1 stateHandler = (Function1) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1154971943);
            invalid = $composer.changed(state);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new StateCallbackLambda(state, 1);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            Function1 playingHandler = (Function1) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1154983191);
            invalid = $composer.changed(state);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new AdsCallbackAction(state, 8);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            kotlin.jvm.functions.Function0 readyHandler = (kotlin.jvm.functions.Function0) value;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1154989045);
            invalid = $composer.changed(state);
            cached = $composer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                value = new StateCallbackLambda(state, 2);
                $composer.updateRememberedValue(value);
            } else {
                value = cached;
            }

            Function1 errorHandler = (Function1) value;
            $composer.endReplaceGroup();
            // The trailing 32 sets bit 5 of the defaults mask, marking the sixth argument, passed
            // here as null, as defaulted.
            PlayerStateCallbackKt.PlayerStateCallback(this.player, stateHandler, playingHandler, readyHandler, errorHandler, null, $composer, 0, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }
}
