package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link LifecycleOwner} that has a {@link SavedStateRegistry}.
 */
public interface SavedStateOwner extends LifecycleOwner {

    /**
     * Returns the {@link SavedStateRegistry} owned by this SavedStateOwner.
     *
     * @return The owned SavedStateRegistry.
     */
    SavedStateRegistry getSavedStateRegistry();
}
