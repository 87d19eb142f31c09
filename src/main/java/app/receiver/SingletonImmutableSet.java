/*
 * One-element immutable set. Its hash equals the element's hash, which matches the sum-of-hashes
 * rule used by RegularImmutableSet. The element must be non-null, because contains, hashCode and
 * toString call it directly.
 */
package app.receiver;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object object) {
        this.element = object;
    }

    public final boolean contains(Object object) {
        return this.element.equals(object);
    }

    public final int hashCode() {
        return this.element.hashCode();
    }

    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    public final int size() {
        return 1;
    }

    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    /**
     * The caller's array needs at least one slot.
     */
    public final int copyIntoArray(Object[] objArr) {
        objArr[0] = this.element;
        return 1;
    }
}
