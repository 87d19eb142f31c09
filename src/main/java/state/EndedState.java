/*
 * Acts as a stateless singleton, reached through INSTANCE, that equals any other EndedState,
 * returns a fixed hash code and prints Ended.
 */
package state;

public final class EndedState extends com.bumptech.glide.d {
    public static final EndedState INSTANCE = new EndedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EndedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1781811285;
    }

    @Override
    public final String toString() {
        return "Ended";
    }
}
