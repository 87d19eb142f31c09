/*
 * Replays one of two LoadingKt indicator calls from stored arguments when invoked with a Composer.
 * The constructor records the modifier, stroke width, color and both flag words, and kind picks
 * which function receives them.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Kind 0 draws the full-screen circle progress indicator, any other kind the plain one.
 */
public final class CircleProgressIndicatorCall implements Function2 {
    public final long color;
    public final int changedFlags;
    public final int changedFlags2;
    public final int kind;
    public final Modifier modifier;
    public final float strokeWidth;

    /**
     * kind is the last argument but is stored first. Its value is not checked, so a value such as
     * 3 takes the default branch.
     */
    public CircleProgressIndicatorCall(Modifier modifier, float strokeWidth, long color, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                // Only the first flag word gets bit 0 and the updateChangedFlags adjustment. In
                // both branches changedFlags2 reaches the indicator exactly as stored; for
                // example, changedFlags 4 goes in as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoadingKt.CalratraScreenCircleProgressIndicator_9IZ8Weo(this.modifier, this.strokeWidth, this.color, (Composer) composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoadingKt.CalratraCircleProgressIndicator_9IZ8Weo(this.modifier, this.strokeWidth, this.color, (Composer) composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
