package helpers;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** Appends value and suffix and returns the built string. */
    public static String finish(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
