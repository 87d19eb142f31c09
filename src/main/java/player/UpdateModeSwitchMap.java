package player;

public abstract class UpdateModeSwitchMap {
    public static final int[] $SwitchMap$player$UpdateMode;

    // Lookup table from an update mode to its switch case
    static {
        // Sized by the enum so that an entry missing at runtime leaves its slot at 0 instead of
        // failing.
        int[] modes = new int[UpdateMode.values().length];
        try {
            UpdateMode mode = UpdateMode.Immediately;
            // The catch swallows NoSuchFieldError if Immediately no longer exists.
            modes[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$player$UpdateMode = modes;
    }
}
