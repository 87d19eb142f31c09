/*
 * Builds the OTP input on each composition. It wraps text in a TextFieldValue whose selection is
 * collapsed at the end, fixes a number-password keyboard with a Done action, and renders a
 * BasicTextField decorated by an OtpDecorationBox. Two remembered callbacks are rebuilt only when
 * their inputs change: the Done handler from focusManager and onDone, and the value-change handler
 * from length and onValueChange. The generic invoke unboxes the flags and delegates to the
 * Composer overload, which skips all of this when nothing changed.
 */
package app.calratra.components;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.MergedLambda;

import kotlin.jvm.functions.Function1;

// Content of OtpTextField: a number-password BasicTextField with the cursor kept at the end.
public final class OtpTextFieldContent implements Function2 {

    public final String text;
    public final FocusManager focusManager;
    public final Function0 onDone;
    public final int length;
    public final Function2 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final long state;

    public OtpTextFieldContent(String text, FocusManager focusManager, Function0 onDone, int length, Function2 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, long state) {
        this.text = text;
        this.focusManager = focusManager;
        this.onDone = onDone;
        this.length = length;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i10) {
        // Output is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 6 can skip, but flags 1 or 3 always recompose.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-107728905, i10, -1, "app.calratra.android.core.designsystem.components.OtpTextField.<anonymous> (CalratraTextField.kt:216)");
        }
        String str = this.text;
        // TextRange(str.length()) is an empty range at the end, so for "12" the selection is 2..2
        // and the cursor sits after the last digit on every recomposition. The mask 4 leaves the
        // third constructor parameter at its default.
        TextFieldValue textFieldValue = new TextFieldValue(str, TextRangeKt.TextRange(str.length()), null, 4, null);
        int imeActionDone = ImeAction.Companion.getDone_eUduSuo();
        int keyboardTypeNumberPassword = KeyboardType.Companion.getNumberPassword_PjHm6EE();
        // The mask 115 is binary 1110011, so only the third and fourth parameters, keyboardType
        // and imeAction, are given explicitly; all others keep their defaults.
        KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, keyboardTypeNumberPassword, imeActionDone, null, null, null, 115, null);
        composer.startReplaceGroup(-1846069649);
        FocusManager focusManager = this.focusManager;
        // changedInstance compares focusManager by identity. If either input changed, or the slot
        // is still empty on first composition, a new MergedLambda is stored; otherwise the
        // remembered one is reused.
        boolean zChangedInstance = composer.changedInstance(focusManager);
        Function0 actionCallback = this.onDone;
        boolean zChanged = zChangedInstance | composer.changed(actionCallback);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new MergedLambda(15, focusManager, actionCallback);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 onDoneAction = (Function1) objRememberedValue;
        composer.endReplaceGroup();
        // The mask 62 is binary 111110, so every KeyboardActions parameter except the first, which
        // receives onDoneAction, keeps its default.
        KeyboardActions keyboardActions = new KeyboardActions(onDoneAction, null, null, null, null, null, 62, null);
        composer.startReplaceGroup(-1846081890);
        int i11 = this.length;
        // The value-change handler captures length and onValueChange, so a change to either
        // produces a fresh OtpValueChangeLambda; otherwise the remembered one is kept.
        boolean zChangedLength = composer.changed(i11);
        Function2 valueChangeCallback = this.onValueChange;
        boolean zChanged2 = zChangedLength | composer.changed(valueChangeCallback);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new OtpValueChangeLambda(i11, 0, valueChangeCallback);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function1 onValueChangeAction = (Function1) objRememberedValue2;
        composer.endReplaceGroup();
        // rememberComposableLambda keeps one lambda instance under this key and updates the
        // OtpDecorationBox it wraps, so decorationBox keeps its identity across recompositions.
        ComposableLambda decorationBox = ComposableLambdaKt.rememberComposableLambda(-1643982476, true,
                new OtpDecorationBox(this.length, this.text, this.textStyle, this.state), composer, 54);
        // The positional arguments start with value, onValueChange, modifier and enabled, followed
        // by false for the next parameter. The trailing ints are flags plus a mask for the
        // parameters left at their defaults.
        BasicTextFieldKt.BasicTextField(textFieldValue, onValueChangeAction, this.modifier, this.enabled, false, null, keyboardOptions, keyboardActions, false, 0, 0,
                null, null, null, null, decorationBox, composer, 0, 196608, 32560);
        // This runs under the same condition as traceEventStart above, so every started trace
        // event is ended.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
