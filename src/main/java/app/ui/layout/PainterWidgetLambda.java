/*
 * Restart lambda for CalratraIconWidget. The constructor stores the click callback, three float
 * dimensions, a Painter, the modifier, two colors and two masks, and invoke reissues the call. Its
 * parameter order differs from CalratraWidgetLambda's, with the modifier after the painter, so the
 * fields are passed in this class's own order.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes CalratraIconWidget with the captured arguments. The two colors are carried as packed
 * long values.
 */
public final class PainterWidgetLambda implements Function2 {
    public final Function0 $onClicked;
    public final float $borderRadius;
    public final float $borderWidth;
    public final float $contentSpacing;
    public final Painter $icon;
    public final Modifier $modifier;
    public final long $tintColor;
    public final long $backgroundColor;
    /**
     * Both masks are fixed at construction, and each replay reuses them.
     */
    public final int $$changed;
    public final int $$default;

    public PainterWidgetLambda(Function0 onClicked, float borderRadius, float borderWidth, float contentSpacing, Painter icon, Modifier modifier, long tintColor, long backgroundColor, int changed, int defaults) {
        this.$onClicked = onClicked;
        this.$borderRadius = borderRadius;
        this.$borderWidth = borderWidth;
        this.$contentSpacing = contentSpacing;
        this.$icon = icon;
        this.$modifier = modifier;
        this.$tintColor = tintColor;
        this.$backgroundColor = backgroundColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Function0 actionCallback = this.$onClicked;
        float borderRadius = this.$borderRadius;
        float borderWidth = this.$borderWidth;
        float contentSpacing = this.$contentSpacing;
        Painter painter = this.$icon;
        Modifier modifier = this.$modifier;
        long tintColor = this.$tintColor;
        long backgroundColor = this.$backgroundColor;
        // Here the mask is $$changed with bit 0 set and is passed without updateChangedFlags. The
        // defaults mask goes through untouched.
        int changed = this.$$changed | 1;
        int defaults = this.$$default;
        CalratraWidgets.CalratraIconWidget(actionCallback, borderRadius, borderWidth, contentSpacing, painter, modifier, tintColor, backgroundColor, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
