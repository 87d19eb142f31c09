/*
 * Replays one call to updateOtpCharView with the stored index, text, style, color and modifier
 * when the scope restarts, returning Unit.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

// Restart lambda: re-invokes the OTP character view with the captured arguments.
public final class TextComposable implements Function2 {

    /**
     * Passed first to updateOtpCharView, with no bounds check here.
     */
    public final int index;
    public final String text;
    public final TextStyle textStyle;
    /**
     * Kept as a raw long and forwarded unchanged.
     */
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public TextComposable(int index, String text,
            TextStyle textStyle, long color, Modifier modifier,
            int changed, int changed1) {
        this.index = index;
        this.text = text;
        this.textStyle = textStyle;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Casting the second argument to Integer fails at once on anything else, including null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Example: for a captured changed of 2, the view receives updateChangedFlags(3).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = this.changed1;
        // changed gets the forced bit and goes through updateChangedFlags; changed1 is unchanged.
        CalratraTextFieldsKt.updateOtpCharView(this.index, this.text, this.textStyle, this.color, this.modifier, composer, changed, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
