/*
 * Handles one tap on the keyboard or panel toggle, acting on the focus, keyboard and panel state
 * captured at construction. The checks run in a fixed priority, so at most one action happens per
 * invoke.
 */
package ui.ai.component;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class KeyboardHideAction implements kotlin.jvm.functions.Function0 {
    public final boolean canPerform;
    public final boolean hasFocus;
    public final SoftwareKeyboardController keyboardController;
    public final boolean isKeyboardShown;
    public final kotlin.jvm.functions.Function0 onCloseKeyboard;
    public final boolean isPanelExpanded;
    public final kotlin.jvm.functions.Function0 onCollapsePanel;
    public final kotlin.jvm.functions.Function0 onExpandPanel;

    public KeyboardHideAction(boolean canPerform, boolean hasFocus, SoftwareKeyboardController keyboardController, boolean isKeyboardShown, kotlin.jvm.functions.Function0 onCloseKeyboard, boolean isPanelExpanded, kotlin.jvm.functions.Function0 onCollapsePanel, kotlin.jvm.functions.Function0 onExpandPanel) {
        this.canPerform = canPerform;
        this.hasFocus = hasFocus;
        this.keyboardController = keyboardController;
        this.isKeyboardShown = isKeyboardShown;
        this.onCloseKeyboard = onCloseKeyboard;
        this.isPanelExpanded = isPanelExpanded;
        this.onCollapsePanel = onCollapsePanel;
        this.onExpandPanel = onExpandPanel;
    }

    @Override
    public final Object invoke() {
        // When canPerform is false, nothing happens and Unit is still returned.
        if (this.canPerform) {
            // Focus takes priority. With focus held, only the soft keyboard is hidden and no
            // callback runs; a null controller makes this branch a no-op.
            if (this.hasFocus) {
                SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
            } else if (this.isKeyboardShown) {
                this.onCloseKeyboard.invoke();
            } else if (this.isPanelExpanded) {
                this.onCollapsePanel.invoke();
            } else {
                this.onExpandPanel.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
