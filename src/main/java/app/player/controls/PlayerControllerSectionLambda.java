/*
 * Stores the arguments of one renderControlButtons call and repeats that call when invoked with a
 * Composer. The five booleans, the a_2 fields and the modifier are fixed at construction. They are
 * forwarded in constructor order to TabletPlayerBottomControllerKt.renderControlButtons, followed
 * by the composer and three changed masks.
 */
package app.player.controls;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerControllerSectionLambda implements m_2 {
    public final a_2 $onClick;

    public final a_2 $onNext;

    public final a_2 $onPause;

    public final a_2 $onPlay;

    public final a_2 $onPrevious;

    public final Modifier $modifier;

    public final boolean $isFullscreen;

    public final boolean $isLocked;

    public final boolean $isMuted;

    public final boolean $isPlaying;

    public final boolean $isVisible;

    /**
     * None of the three masks passes through updateChangedFlags here. The callee sees the stored
     * bits with only bit 0 added to the first, so a stored 0b1000 arrives as 0b1001.
     */
    public final int $$changed;

    public final int $$changed1;

    public final int $$changed2;

    public PlayerControllerSectionLambda(boolean $isPlaying, boolean $isMuted, boolean $isFullscreen, boolean $isLocked, boolean $isVisible, a_2 $onPlay, a_2 $onPause, a_2 $onNext, a_2 $onPrevious, a_2 $onClick, Modifier $modifier, int $$changed, int $$changed1, int $$changed2) {
        this.$isPlaying = $isPlaying;
        this.$isMuted = $isMuted;
        this.$isFullscreen = $isFullscreen;
        this.$isLocked = $isLocked;
        this.$isVisible = $isVisible;
        this.$onPlay = $onPlay;
        this.$onPause = $onPause;
        this.$onNext = $onNext;
        this.$onPrevious = $onPrevious;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
    }

    /**
     * The int parameter i is never read.
     */
    private void invoke(Composer composer, int i) {
        // The first mask goes to the callee with the force bit set, the others as captured. Unlike
        // the PDP and tablet controllers, no default mask is kept or passed.
        TabletPlayerBottomControllerKt.renderControlButtons(this.$isPlaying, this.$isMuted, this.$isFullscreen, this.$isLocked, this.$isVisible, this.$onPlay, this.$onPause, this.$onNext, this.$onPrevious, this.$onClick, this.$modifier, composer, this.$$changed | 1, this.$$changed1, this.$$changed2);
    }

    /**
     * obj2 is unboxed but its value is not used further. A null or non-Integer second argument
     * still throws before the call is made. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}
