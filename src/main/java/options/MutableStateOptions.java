/*
 * AssistanceScreenBase subclass whose getListening returns the public state field, which stays
 * null until a caller assigns it.
 */
package options;

import app.assistance.ui.AssistanceScreenBase;

import androidx.compose.runtime.MutableState;

public final class MutableStateOptions extends AssistanceScreenBase {

    public MutableState state;

    @Override
    public final MutableState getListening() {
        return this.state;
    }

    public MutableStateOptions(boolean flagA, boolean flagB) {
        super(flagA, flagB);
    }
}
