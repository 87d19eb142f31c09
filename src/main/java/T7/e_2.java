package T7;

public final class e_2 {
    private e_2() {
    }

    /** Fails when a provided value is null (Dagger's checkNotNullFromProvides). */
    public static <T> T w(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
