/*
 * Guards an int argument against negatives and returns it unchanged when it is zero or more.
 */
package maps;

public final class SizeChecks {
    private SizeChecks() {
    }

    /**
     * For example, -1 throws IllegalArgumentException with the name and the value in its message.
     */
    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
