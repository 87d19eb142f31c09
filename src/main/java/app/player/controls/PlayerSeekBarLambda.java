/*
 * Replays one renderPlayerSeekBarSection call from stored arguments. The constructor copies the
 * title, the subtitle, three long values, the Function1 field and the modifier. Invoking with a
 * Composer and an Integer calls TabletPlayerBottomControllerKt.renderPlayerSeekBarSection with
 * those values plus two changed masks.
 */
package app.player.controls;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class PlayerSeekBarLambda implements m_2 {
    public final Modifier $modifier;

    public final long $bufferedMs;

    public final long $durationMs;

    public final Function1 $onSeek;

    public final long $positionMs;

    public final String $subtitle;

    public final String $title;

    public final int $$changed;

    public final int $$changed1;

    public PlayerSeekBarLambda(String $title, String $subtitle, long $positionMs, long $durationMs, long $bufferedMs, Function1 $onSeek, Modifier $modifier, int $$changed, int $$changed1) {
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$positionMs = $positionMs;
        this.$durationMs = $durationMs;
        this.$bufferedMs = $bufferedMs;
        this.$onSeek = $onSeek;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    /**
     * The int argument is ignored. No default mask is stored, so the callee gets exactly the seven
     * captured values, the composer and two masks.
     */
    private void invoke(Composer composer, int i) {
        // Only two changed masks are kept; the first carries the force bit, the second is forwarded untouched.
        TabletPlayerBottomControllerKt.renderPlayerSeekBarSection(this.$title, this.$subtitle, this.$positionMs, this.$durationMs, this.$bufferedMs, this.$onSeek, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
    }

    /**
     * A wrong argument type throws ClassCastException, and a null obj2 fails on unboxing.
     * Otherwise the result is Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}
