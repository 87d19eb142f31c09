/*
 * Restart lambda for calratraFrameContent. It keeps four float dimensions, a background color as a
 * long, the content lambda and one changed mask, and on invoke it repeats the call with the
 * supplied composer. No defaults mask is captured, so every argument is passed explicitly.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes calratraFrameContent with the captured values when its scope recomposes.
 */
public final class CalratraFrameContentScopeUpdate implements Function2 {
    public final float $horizontalPadding;
    public final float $borderRadius;
    public final float $elevation;
    public final float $shadowSize;
    public final long $backgroundColor;
    public final Function2 $content;
    public final int $$changed;

    public CalratraFrameContentScopeUpdate(float horizontalPadding, float borderRadius, float elevation, float shadowSize, long backgroundColor, Function2 content, int changed) {
        this.$horizontalPadding = horizontalPadding;
        this.$borderRadius = borderRadius;
        this.$elevation = elevation;
        this.$shadowSize = shadowSize;
        this.$backgroundColor = backgroundColor;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the captured mask before updateChangedFlags so the replayed call is not
        // skipped. The scope's own changed argument is unused.
        CalratraBaseFrameKt.calratraFrameContent(this.$horizontalPadding, this.$borderRadius, this.$elevation, this.$shadowSize, this.$backgroundColor, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
