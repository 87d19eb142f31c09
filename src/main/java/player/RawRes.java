/*
 * Wraps one raw resource id as a ResourceSource value. Equality and hashing use only resId, so two
 * instances with the same id are equal and hash alike.
 */
package player;

public final class RawRes implements ResourceSource {
    public final int resId;

    public RawRes(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof check also returns false for a null argument.
        if (!(obj instanceof RawRes)) {
            return false;
        }
        return this.resId == ((RawRes) obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "RawRes(resId=" + this.resId + ")";
    }
}
