/*
 * Captures the arguments of one PlaybackControlSectionWithChangedFlags call and replays them when
 * invoked with a Composer and an Integer. Construction only copies the values into final fields.
 * The two-argument invoke casts its inputs and delegates to the private overload, which calls
 * PlayerBottomControllerKt with the stored values plus the composer and three changed masks.
 */
package app.player.controls;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class PlayerBottomControllerLambda implements m_2 {
    public final a_2 $onNext;

    public final a_2 $onPause;

    public final a_2 $onPlay;

    public final Function1 $onSeek;

    public final Modifier $modifier;

    /**
     * The three long values are stored exactly as given. Nothing here checks their sign or how
     * they relate to each other, so the callee receives them as captured.
     */
    public final long $bufferedMs;

    public final long $durationMs;

    public final boolean $isLive;

    public final boolean $isPlaying;

    public final long $positionMs;

    public final String $subtitle;

    public final String $title;

    public final int $$changed;

    public final int $$changed1;

    public final int $$changed2;

    public PlayerBottomControllerLambda(String $title, String $subtitle, boolean $isLive, boolean $isPlaying, long $positionMs, long $durationMs, long $bufferedMs, Function1 $onSeek, a_2 $onPlay, a_2 $onPause, a_2 $onNext, Modifier $modifier, int $$changed, int $$changed1, int $$changed2) {
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$isLive = $isLive;
        this.$isPlaying = $isPlaying;
        this.$positionMs = $positionMs;
        this.$durationMs = $durationMs;
        this.$bufferedMs = $bufferedMs;
        this.$onSeek = $onSeek;
        this.$onPlay = $onPlay;
        this.$onPause = $onPause;
        this.$onNext = $onNext;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
    }

    /**
     * The int parameter is ignored. No default mask is kept, so every value the callee takes apart
     * from the composer comes from the fields.
     */
    private void invoke(Composer composer, int i) {
        // The first changed mask gets bit 0 forced and goes through updateChangedFlags; the other
        // two are passed raw.
        PlayerBottomControllerKt.PlaybackControlSectionWithChangedFlags(this.$title, this.$subtitle, this.$isLive, this.$isPlaying, this.$positionMs, this.$durationMs, this.$bufferedMs, this.$onSeek, this.$onPlay, this.$onPause, this.$onNext, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1, this.$$changed2);
    }

    /**
     * Casts obj to Composer and unboxes obj2 as an Integer. A wrong type throws
     * ClassCastException, and a null obj2 throws NullPointerException. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}
