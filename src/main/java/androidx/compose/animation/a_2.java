package androidx.compose.animation;

/** R8 outlines of string building. */
public final class a_2 {
    private a_2() {
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }

    public static String r(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
