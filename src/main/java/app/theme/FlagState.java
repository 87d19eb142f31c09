/*
 * Wraps one immutable boolean, which isTablet and isLargeScreen both return unchanged.
 */
package app.theme;

public class FlagState {
    public final boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTablet() {
        return enabled;
    }

    public boolean isLargeScreen() {
        return enabled;
    }
}
