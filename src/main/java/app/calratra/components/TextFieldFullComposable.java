/*
 * Captures one complete call to updateBaseTextField so the composition can run it again when its
 * scope restarts. The call covers its text, callback, flags, styles, keyboard settings, line
 * limits, border, colors, alignment and padding. invoke casts the first argument to Composer and
 * unboxes the second. It then forwards the 22 captured values in constructor order, followed by
 * four flag words.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Restart lambda: re-invokes the base text field, forcing bit 0 of the first captured change word.
public final class TextFieldFullComposable implements Function2 {

    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * The three booleans are stored in enabled, readOnly, singleLine order, the order the call
     * expects.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final TextStyle labelStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final String hint;
    /**
     * Line limits are forwarded unchanged. Nothing here checks that minLines does not exceed
     * maxLines.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * Border width and shape go to the callee as given.
     */
    public final float borderWidth;
    public final Shape shape;
    /**
     * The five color values are stored as raw longs and forwarded in the same order. Swapping two
     * of them would still compile but would change which color goes where.
     */
    public final long containerColor;
    public final long focusedBorderColor;
    public final long unfocusedBorderColor;
    public final long textColor;
    public final long cursorColor;
    public final Alignment alignment;
    public final PaddingValues contentPadding;
    /**
     * Change words of the original call. Only changed is rewritten on restart.
     */
    public final int changed;
    public final int changed1;
    /**
     * Recorded alongside the change words and forwarded unchanged on every restart.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * Every argument is stored in the field of the same name. The constructor does no checking of
     * any value.
     */
    public TextFieldFullComposable(String value, Function1 onValueChange,
            Modifier modifier, boolean enabled, boolean readOnly,
            boolean singleLine, TextStyle textStyle, TextStyle labelStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            String hint, int maxLines, int minLines,
            float borderWidth, Shape shape, long containerColor,
            long focusedBorderColor, long unfocusedBorderColor, long textColor,
            long cursorColor, Alignment alignment, PaddingValues contentPadding,
            int changed, int changed1, int defaults, int defaults1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.hint = hint;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.borderWidth = borderWidth;
        this.shape = shape;
        this.containerColor = containerColor;
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    /**
     * Returns Unit after updateBaseTextField completes. A failure inside it propagates to the
     * caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A non-Integer or null second argument throws before the composer is cast.
        Composer composer = (Composer) obj;
        int defaults = this.defaults;
        int defaults1 = this.defaults1;
        // The first changed word gets bit 0 forced and is normalised; the other three flag words
        // are passed through raw, so the restart repeats which parameters defaulted.
        CalratraTextFieldsKt.updateBaseTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.singleLine, this.textStyle, this.labelStyle, this.keyboardOptions, this.keyboardActions, this.hint, this.maxLines, this.minLines, this.borderWidth, this.shape, this.containerColor, this.focusedBorderColor, this.unfocusedBorderColor, this.textColor, this.cursorColor, this.alignment, this.contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1, defaults, defaults1);
        return kotlin.Unit.INSTANCE;
    }
}
