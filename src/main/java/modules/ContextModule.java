package modules;

import android.content.Context;

/** Hands the application context to the component. */
public final class ContextModule {
    public final Context context;

    /**
     * The module keeps whichever context it is given; callers pass the application context.
     */
    public ContextModule(Context context) {
        this.context = context;
    }
}
