/*
 * Acts as a stateless singleton, reached through INSTANCE, that equals any other IdleState,
 * returns a fixed hash code and prints Idle.
 */
package state;

public final class IdleState extends com.bumptech.glide.d {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1189338407;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
