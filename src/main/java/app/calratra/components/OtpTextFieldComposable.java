/*
 * Captures every argument of OtpTextField_3csKH6Y and calls it again with them each time it is
 * invoked with a Composer. invoke casts the second argument to Integer but ignores its value. It
 * ORs 1 into changedFlags and normalises the result with updateChangedFlags, while defaultFlags
 * passes through untouched. The instance holds no mutable state.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes OtpTextField with the captured arguments.
public final class OtpTextFieldComposable implements Function2 {

    public final String text;
    public final int length;
    public final Function2 onValueChange;
    public final Function0 onDone;
    public final Modifier modifier;
    public final boolean enabled;
    public final long state;
    public final TextStyle textStyle;
    /**
     * Both flag words come from the original call; only the composer is supplied fresh on each
     * invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public OtpTextFieldComposable(String text, int length, Function2 onValueChange, Function0 onDone, Modifier modifier, boolean enabled, long state, TextStyle textStyle, int changedFlags, int defaultFlags) {
        this.text = text;
        this.length = length;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Example: a captured changedFlags of 4 is replayed as updateChangedFlags(5), while a
        // value that is already odd, such as 7, is unchanged by the OR.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CalratraTextFieldsKt.OtpTextField_3csKH6Y(this.text, this.length, this.onValueChange, this.onDone, this.modifier, this.enabled, this.state, this.textStyle, composer, iUpdateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
