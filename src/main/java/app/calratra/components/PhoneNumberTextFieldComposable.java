/*
 * Captures one call to CalratraPhoneNumberTextField so it can be replayed when its scope restarts.
 * invoke casts the first argument to Composer and unboxes the second. It forwards the text,
 * callback, styles, keyboard settings, length limit, enabled flag and hint unchanged, together
 * with the rewritten change words.
 */
package app.calratra.components;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes the phone number text field with the captured arguments.
public final class PhoneNumberTextFieldComposable implements Function2 {

    public final String text;
    /**
     * Two-argument callback passed on as is. This class never calls it.
     */
    public final Function2 onValueChange;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final TextStyle labelStyle;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    /**
     * Passed straight to the field. No check on its range is made here.
     */
    public final int maxLength;
    public final boolean enabled;
    public final String hint;
    /**
     * On restart, changed is refreshed and has bit 0 set, while changed1 is forwarded as captured.
     */
    public final int changed;
    public final int changed1;

    public PhoneNumberTextFieldComposable(
            String text, Function2 onValueChange, Modifier modifier,
            TextStyle textStyle, TextStyle labelStyle, KeyboardActions keyboardActions,
            KeyboardOptions keyboardOptions, int maxLength,
            boolean enabled, String hint, int changed, int changed1) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.keyboardActions = keyboardActions;
        this.keyboardOptions = keyboardOptions;
        this.maxLength = maxLength;
        this.enabled = enabled;
        this.hint = hint;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Example: a captured changed of 0 reaches the field as updateChangedFlags(1), while
        // changed1 keeps its original value.
        CalratraTextFieldsKt.CalratraPhoneNumberTextField(this.text, this.onValueChange, this.modifier, this.textStyle, this.labelStyle, this.keyboardActions, this.keyboardOptions, this.maxLength, this.enabled, this.hint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return kotlin.Unit.INSTANCE;
    }
}
