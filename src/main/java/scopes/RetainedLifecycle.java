package scopes;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle of a retained (activity view-model scoped) component; a() runs its cleared listeners. */
public final class RetainedLifecycle {
    private final List<Runnable> listeners = new ArrayList<>();

    public void a() {
        // Runs over a copy, so a listener that changes the list does not break the loop.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
        // Cleared after all have run, so a second a() runs none.
        listeners.clear();
    }
}
