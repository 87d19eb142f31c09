/*
 * Computes a single color from a fixed priority and stores it in colorState when run as a
 * coroutine body. Disabled wins, then the current value of focusState, then the error flag, then
 * non-empty text, with defaultColor as the fallback. Every input except focusState is fixed at
 * construction; focusState is read only when the body runs. create copies the captured values into
 * a fresh instance bound to a new continuation, and invoke runs that instance at once.
 */
package app.calratra.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

// Picks the text field's current color from its disabled, focus, error and content state.
public final class TextFieldColorEffect extends SuspendLambda implements Function2 {

    public final boolean isDisabled;
    public final long disabledColor;
    public final long focusedColor;
    public final boolean isError;
    public final long errorColor;
    public final String text;
    public final long filledColor;
    public final long defaultColor;
    /**
     * Must hold a Boolean; any other value fails the cast in invokeSuspend.
     */
    public final MutableState focusState;
    public final MutableState colorState;

    public TextFieldColorEffect(boolean isDisabled, long disabledColor, long focusedColor, boolean isError, long errorColor, String text, long filledColor, long defaultColor, MutableState focusState, MutableState colorState, Continuation continuation) {
        super(2, continuation);
        this.isDisabled = isDisabled;
        this.disabledColor = disabledColor;
        this.focusedColor = focusedColor;
        this.isError = isError;
        this.errorColor = errorColor;
        this.text = text;
        this.filledColor = filledColor;
        this.defaultColor = defaultColor;
        this.focusState = focusState;
        this.colorState = colorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState focusState = this.focusState;
        MutableState colorState = this.colorState;
        // The scope argument is not used; only the continuation changes between the copy and the
        // original.
        return new TextFieldColorEffect(this.isDisabled, this.disabledColor, this.focusedColor, this.isError, this.errorColor, this.text, this.filledColor, this.defaultColor, focusState, colorState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The new instance's invokeSuspend runs straight through with Unit as the resume value,
        // and invoke returns Unit whatever it yields.
        TextFieldColorEffect effect = (TextFieldColorEffect) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before colorState is written.
        ResultKt.throwOnFailure(obj);
        // Example: an enabled, unfocused, error-free field with text "42" gets filledColor, and
        // the same field with empty text gets defaultColor. A disabled field shows disabledColor
        // even when focused or in error.
        Color color = Color.box_impl(this.isDisabled ? this.disabledColor
                : ((Boolean) this.focusState.getValue()).booleanValue() ? this.focusedColor
                : this.isError ? this.errorColor
                : this.text.length() > 0 ? this.filledColor : this.defaultColor);
        // The raw long is boxed into a Color first, so colorState always holds a Color object, and
        // the write notifies anything reading colorState.
        this.colorState.setValue(color);
        return Unit.INSTANCE;
    }
}
