/*
 * Replays one of two CalratraTextViewKt calls from stored arguments. The constructor taking a
 * String label first gives kind 0 and CalratraTextView_pWT9dkc; the one taking an AnnotatedString
 * first gives kind 1 and CalratraTextView_pWT9dkc_2. Both forward label, modifier, text, style,
 * line limits and the layout callback, followed by three int words.
 */
package app.calratra.components;

import app.calratra.android.core.designsystem.components.CalratraTextViewKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda that calls the plain-text or the annotated-text view, chosen by kind.
 */
public final class TextViewContent implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final int kind;
    public final String label;
    public final int maxLines;
    public final int minLines;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    /**
     * Holds a String for kind 0 and an AnnotatedString for kind 1. invoke casts it to match, so
     * the value must come from the constructor that set the same kind.
     */
    public final CharSequence text;
    public final TextStyle textStyle;

    /**
     * The label comes first and the String text third, the reverse of the AnnotatedString
     * constructor, where the text is first and the label third.
     */
    public TextViewContent(String label, Modifier modifier, String text, TextStyle textStyle, int maxLines, int minLines, Function1 onTextLayout, int changedFlags, int changedFlags2, int defaultFlags) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    public TextViewContent(AnnotatedString text, Modifier modifier, String label, TextStyle textStyle, int maxLines, int minLines, Function1 onTextLayout, int changedFlags, int changedFlags2, int defaultFlags) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.label = label;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                // Here changedFlags2, not changedFlags, gets bit 0 and updateChangedFlags and goes
                // in the slot after the Composer. changedFlags is passed before the Composer and
                // defaultFlags last; for example, changedFlags2 6 becomes updateChangedFlags(7).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
                CalratraTextViewKt.CalratraTextView_pWT9dkc(this.label, this.modifier, (String) this.text, this.textStyle, this.maxLines, this.minLines, this.onTextLayout, this.changedFlags, (Composer) composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                // Flag handling is the same as for kind 0; only the text cast and the function
                // called differ.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
                CalratraTextViewKt.CalratraTextView_pWT9dkc_2((AnnotatedString) this.text, this.modifier, this.label, this.textStyle, this.maxLines, this.minLines, this.onTextLayout, this.changedFlags, (Composer) composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
