package ui.ai.component;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Click handler that does nothing unless canPerform is set. Priority runs focus, then shown
 * keyboard, then expanded panel, and exactly one branch runs per call.
 */
public final class KeyboardHideAction implements ba.a_2 {
    public final boolean canPerform;
    public final boolean hasFocus;
    public final SoftwareKeyboardController keyboardController;
    public final boolean isKeyboardShown;
    public final ba.a_2 onCloseKeyboard;
    public final boolean isPanelExpanded;
    public final ba.a_2 onCollapsePanel;
    public final ba.a_2 onExpandPanel;

    public KeyboardHideAction(boolean canPerform, boolean hasFocus, SoftwareKeyboardController keyboardController, boolean isKeyboardShown, ba.a_2 onCloseKeyboard, boolean isPanelExpanded, ba.a_2 onCollapsePanel, ba.a_2 onExpandPanel) {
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
        if (this.canPerform) {
            // With focus, only the keyboard is hidden. A null controller makes this a no-op, and
            // onCloseKeyboard is not called.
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
        return M9.A_2.a;
    }
}
