/*
 * FlagState subclass with no state of its own; it passes the flag straight to FlagState.
 */
package app.theme;

public final class ToggleState extends FlagState {
    public ToggleState(boolean val) {
        super(val);
    }

}
