package app.hilt;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A holder for {@link CreationExtras}.
 */
public final class CreationExtrasHolder {

    /**
     * Set by the factory right after construction. It is null until then.
     */
    public CreationExtras extras;

}
