/*
 * Restart lambda for CalratraWidget_R_zPlNk. The constructor captures the click callback, the
 * modifier, three float dimensions, a Painter, the text, two colors as longs and two masks, and
 * invoke repeats the call. The fields never change after construction, so each replay uses the
 * values of the original call.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes CalratraWidget_R_zPlNk with the captured arguments.
 */
public final class CalratraWidgetLambda implements Function2 {
    public final Function0 $onClicked;
    public final Modifier $modifier;
    public final float $borderRadius;
    public final float $borderWidth;
    public final float $contentSpacing;
    public final Painter $icon;
    public final String $text;
    public final long $textColor;
    public final long $backgroundColor;
    /**
     * $$changed is the caller's changed mask and $$default is its defaults mask, and both come
     * back on every replay.
     */
    public final int $$changed;
    public final int $$default;

    public CalratraWidgetLambda(Function0 onClicked, Modifier modifier, float borderRadius, float borderWidth, float contentSpacing, Painter icon, String text, long textColor, long backgroundColor, int changed, int defaults) {
        this.$onClicked = onClicked;
        this.$modifier = modifier;
        this.$borderRadius = borderRadius;
        this.$borderWidth = borderWidth;
        this.$contentSpacing = contentSpacing;
        this.$icon = icon;
        this.$text = text;
        this.$textColor = textColor;
        this.$backgroundColor = backgroundColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The fields are copied to locals in the target's parameter order: callback, modifier,
        // radius, border width, spacing, painter, text, text color, background color.
        Function0 actionCallback = this.$onClicked;
        Modifier modifier = this.$modifier;
        float borderRadius = this.$borderRadius;
        float borderWidth = this.$borderWidth;
        float contentSpacing = this.$contentSpacing;
        Painter painter = this.$icon;
        String text = this.$text;
        long textColor = this.$textColor;
        long backgroundColor = this.$backgroundColor;
        // Setting bit 0 before updateChangedFlags keeps the replay from being skipped as
        // unchanged. The defaults mask is passed as captured.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        CalratraWidgets.CalratraWidget_R_zPlNk(actionCallback, modifier, borderRadius, borderWidth, contentSpacing, painter, text, textColor, backgroundColor, composer, updatedChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
