/*
 * A Compose restart lambda. invoke receives the Composer and an int, and it calls
 * ToastKt.ToastContentUpdate with the stored colors, text, enabled flag, style, painter, shape and
 * modifier.
 */
package toast;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes the toast content with the captured arguments on recomposition.
 */
public final class ToastContentRecomposeScope implements Function2 {
    /**
     * These values are captured once and passed to ToastContentUpdate on every re-invocation,
     * changed with bit 0 forced.
     */
    public final long textColor;
    public final long backgroundColor;
    public final String text;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Painter painter;
    public final long shadowColor;
    public final Function0 shape;
    public final Modifier modifier;
    /**
     * The caller's change bitmask; defaultFlags is passed on unaltered.
     */
    public final int changed;
    public final int defaultFlags;

    public ToastContentRecomposeScope(final long textColor, final long backgroundColor, final String text, final boolean enabled, final TextStyle textStyle, final Painter painter, final long shadowColor, final Function0 shape, final Modifier modifier, final int changed, final int defaultFlags) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.text = text;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.painter = painter;
        this.shadowColor = shadowColor;
        this.shape = shape;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer) o2).intValue();
        // The second argument is only unboxed above, so a null throws; its value is never used.
        final Composer composer = (Composer) o;
        // Or-ing with 1 sets bit 0 whatever its prior state, so a changed value of 6 becomes 7 and
        // 7 stays 7.
        ToastKt.ToastContentUpdate(
            this.textColor, this.backgroundColor, this.text, this.enabled, this.textStyle, this.painter, this.shadowColor, this.shape, this.modifier, composer, this.changed | 1, this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
