/*
 * Replays an AiBottomBar.KeyboardControls call when invoked with a Composer and an Integer. The
 * call carries the stored keyboard state flags, the keyboard controller, three callbacks and the
 * modifier. Unlike most replay classes here, the first flag word is only OR-ed with 1 and is not
 * passed through updateChangedFlags.
 */
package ui.ai.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class KeyboardControlsComposable implements kotlin.jvm.functions.Function2 {
    public final boolean canPerform;
    public final boolean hasFocus;
    /**
     * isKeyboardShown and isKeyboardVisible are separate booleans forwarded in different slots.
     * Because both are plain booleans, a mix-up between them would compile without notice.
     */
    public final boolean isKeyboardShown;
    public final SoftwareKeyboardController keyboardController;
    public final boolean isKeyboardVisible;
    public final kotlin.jvm.functions.Function0 onOpenKeyboard;
    public final kotlin.jvm.functions.Function0 onClearFocus;
    public final kotlin.jvm.functions.Function0 onToggleKeyboard;
    public final Modifier modifier;
    /**
     * The two Compose flag words for KeyboardControls. No defaults word is kept, so the call ends
     * with exactly these two ints.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public KeyboardControlsComposable(boolean canPerform, boolean hasFocus, boolean isKeyboardShown, SoftwareKeyboardController keyboardController, boolean isKeyboardVisible, kotlin.jvm.functions.Function0 onOpenKeyboard, kotlin.jvm.functions.Function0 onClearFocus, kotlin.jvm.functions.Function0 onToggleKeyboard, Modifier modifier, int changedFlags, int changedFlags2) {
        this.canPerform = canPerform;
        this.hasFocus = hasFocus;
        this.isKeyboardShown = isKeyboardShown;
        this.keyboardController = keyboardController;
        this.isKeyboardVisible = isKeyboardVisible;
        this.onOpenKeyboard = onOpenKeyboard;
        this.onClearFocus = onClearFocus;
        this.onToggleKeyboard = onToggleKeyboard;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws at getClass before KeyboardControls runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The force bit is set on the first flag word; the second is passed through.
        int i = this.changedFlags | 1;
        int i2 = this.changedFlags2;
        // The three Function0 callbacks sit side by side (open keyboard, clear focus, toggle
        // keyboard), and their order must match KeyboardControls.
        AiBottomBar.KeyboardControls(this.canPerform, this.hasFocus, this.isKeyboardShown, this.keyboardController, this.isKeyboardVisible, this.onOpenKeyboard, this.onClearFocus, this.onToggleKeyboard, this.modifier, composer, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
