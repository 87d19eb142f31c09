/*
 * Holds one call to CalratraTextField so it can be repeated when its scope restarts. The call
 * covers the value, change callback, styles, read-only and single-line flags, alignment, keyboard
 * settings, line limit and hint. invoke unboxes the Integer argument, casts the Composer, and
 * forwards everything in constructor order with rewritten change words.
 */
package app.calratra.components;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Restart lambda: re-invokes the text field with the captured arguments.
public final class TextFieldComposable implements Function2 {

    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final TextStyle labelStyle;
    /**
     * The two flags are independent fields and are passed in readOnly, then singleLine order.
     */
    public final boolean readOnly;
    public final boolean singleLine;
    public final Alignment alignment;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * Forwarded unchanged. This class does not relate it to singleLine.
     */
    public final int maxLines;
    public final String hint;
    /**
     * Three change words. changed and changed1 are refreshed on restart; changedInt is not.
     */
    public final int changed;
    public final int changed1;
    public final int changedInt;

    public TextFieldComposable(String value, Function1 onValueChange,
            Modifier modifier, TextStyle textStyle, TextStyle labelStyle,
            boolean readOnly, boolean singleLine, Alignment alignment,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            int maxLines, String hint, int changed, int changed1, int changedInt) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.alignment = alignment;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        this.hint = hint;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedInt = changedInt;
    }

    /**
     * Throws before reaching the field if the second argument is not an Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Example: a stored changed of 16 and changed1 of 0 become updateChangedFlags(17) and
        // updateChangedFlags(0), with changedInt passed as captured.
        CalratraTextFieldsKt.CalratraTextField(this.value, this.onValueChange, this.modifier, this.textStyle, this.labelStyle, this.readOnly, this.singleLine, this.alignment, this.keyboardOptions, this.keyboardActions, this.maxLines, this.hint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changedInt);
        return kotlin.Unit.INSTANCE;
    }
}
