/*
 * Keeps the arguments of one AiBottomBar.InputRow call, among them the row scope, keyboard
 * controller, focus requester and text callbacks. It replays that call when invoked with a
 * Composer. Only the changed word is altered before forwarding; defaults and every captured value
 * go through as they were.
 */
package ui.ai.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

/**
 * Restart lambda for AiBottomBar.InputRow. Like the recorder lambda, it sets the force bit on
 * changed and normalises it.
 */
public final class InputRowComposable implements kotlin.jvm.functions.Function2 {
    public final RowScope rowScope;
    public final SoftwareKeyboardController keyboardController;
    /**
     * Held by reference, so each replay hands InputRow the same requester instance captured at
     * construction.
     */
    public final FocusRequester focusRequester;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Function1 onValueChange;
    public final String text;
    public final String placeholder;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    /**
     * No second changed word is stored, so InputRow receives exactly two ints after the composer.
     */
    public final int defaults;

    public InputRowComposable(RowScope rowScope, SoftwareKeyboardController keyboardController, FocusRequester focusRequester, kotlin.jvm.functions.Function0 onAction, Function1 onValueChange, String text, String placeholder, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.rowScope = rowScope;
        this.keyboardController = keyboardController;
        this.focusRequester = focusRequester;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.text = text;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked for null through getClass, and a null throws before
        // InputRow is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = this.defaults;
        // The stored values must line up with InputRow's parameter order. text and placeholder are
        // both String, so swapping them would compile yet pass each in the other's place.
        AiBottomBar.InputRow(this.rowScope, this.keyboardController, this.focusRequester, this.onAction, this.onValueChange, this.text, this.placeholder, this.enabled, this.modifier, composer, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
