/*
 * Restart lambda for CalratraBaseFrame_eEMjbPQ. The constructor captures all seventeen arguments
 * plus three flag masks, and invoke replays the call on the composer it receives. It has the
 * Function2(composer, changed) shape that a recompose scope calls. Each field is written once in
 * the constructor and never changed.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes CalratraBaseFrame_eEMjbPQ. Arguments are forwarded by constructor position, so the field
 * names do not state what each argument does.
 */
public final class CalratraBaseFrameScopeUpdate implements Function2 {
    public final Color $backgroundColor;
    public final float $borderBrush;
    public final float $borderWidth;
    public final Float $content;
    public final float $disabledAlpha;
    public final Function0 $innerPadding;
    public final boolean $onClick;
    public final long $shape;
    /**
     * $$changed, $$default and $$default2 are the caller's flag masks at capture time, and every
     * replay feeds them back to the target.
     */
    public final int $$changed;
    public final int $$default;
    public final int $$default2;
    public final PaddingValues $border;
    public final boolean $clipToPadding;
    public final long $content$iv;
    public final Function2 $content2;
    public final Modifier $modifier;
    public final boolean $scaleCallback;
    public final float $shadowElevation;
    public final float $shadowSize;
    public final long $tintColor;

    /**
     * The parameter order differs from the field declaration order. invoke must pass the fields in
     * this constructor order because the target takes them by position.
     */
    public CalratraBaseFrameScopeUpdate(Modifier modifier, PaddingValues border, float borderWidth, float shadowSize, float borderBrush, Color backgroundColor, float shadowElevation, Float content, boolean clipToPadding, float disabledAlpha, long contentIv, boolean scaleCallback, boolean onClick, long shape, long tintColor, Function0 innerPadding, Function2 content2, int changed, int defaults, int defaults2) {
        this.$modifier = modifier;
        this.$border = border;
        this.$borderWidth = borderWidth;
        this.$shadowSize = shadowSize;
        this.$borderBrush = borderBrush;
        this.$backgroundColor = backgroundColor;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
        this.$clipToPadding = clipToPadding;
        this.$disabledAlpha = disabledAlpha;
        this.$content$iv = contentIv;
        this.$scaleCallback = scaleCallback;
        this.$onClick = onClick;
        this.$shape = shape;
        this.$tintColor = tintColor;
        this.$innerPadding = innerPadding;
        this.$content2 = content2;
        this.$$changed = changed;
        this.$$default = defaults;
        this.$$default2 = defaults2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // $$changed is OR-ed with 1, which sets bit 0 so the replayed call runs instead of
        // skipping. It then goes through updateChangedFlags, as $$default does, while $$default2
        // is forwarded untouched.
        CalratraBaseFrameKt.CalratraBaseFrame_eEMjbPQ(this.$modifier, this.$border, this.$borderWidth, this.$shadowSize, this.$borderBrush, this.$backgroundColor, this.$shadowElevation, this.$content, this.$clipToPadding, this.$disabledAlpha, this.$content$iv, this.$scaleCallback, this.$onClick, this.$shape, this.$tintColor, this.$innerPadding, this.$content2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default), this.$$default2);
        return Unit.INSTANCE;
    }
}
