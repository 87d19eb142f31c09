/*
 * Represents buffering as a value that differs only by isLoading, with equality, a matching hash
 * and a readable toString.
 */
package state;

public final class BufferingState extends com.bumptech.glide.d {
    public final boolean isLoading;

    public BufferingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BufferingState)) {
            return false;
        }
        BufferingState other = (BufferingState) o;
        return isLoading == other.isLoading;
    }

    @Override
    public final int hashCode() {
        // Uses the same two constants as Boolean.hashCode, so equal states share a hash.
        return isLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Buffering(isLoading=" + isLoading + ")";
    }
}
