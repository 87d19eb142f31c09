package app.savedstate;

import android.os.Bundle;

/**
 * Supplies a component's state as a {@link Bundle}.
 */
public interface SavedStateProvider {
    /**
     * @return A {@link Bundle} with the component's state.
     */
    Bundle saveState();
}
