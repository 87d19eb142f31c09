package androidx.compose.runtime.changelist;

/** R8 outlines of string building. */
public final class a_2 {
    private a_2() {
    }

    public static String q(int value, String prefix) {
        return prefix + value;
    }
}
