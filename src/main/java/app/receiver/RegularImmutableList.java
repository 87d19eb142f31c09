/*
 * Immutable list backed by the first size slots of an array, which it keeps by reference rather
 * than copying. EMPTY is the shared zero-length instance used by the other collection classes.
 */
package app.receiver;

import java.util.Objects;

public final class RegularImmutableList extends AbstractImmutableList {
    public static final RegularImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int size;

    static {
        EMPTY = new RegularImmutableList(new Object[0], 0);
    }

    public RegularImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.size = i;
    }

    public final int arrayEnd() {
        return size;
    }

    public final int arrayStart() {
        return 0;
    }

    /**
     * The index is checked against size, not the array length, so slots past size are never read;
     * a null slot throws.
     */
    public final Object get(int i) {
        AsyncImageComponents.checkIndex(i, size);
        Object obj = elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    public final int size() {
        return size;
    }

    public final Object[] internalArray() {
        return elements;
    }

    /**
     * Bulk copy with System.arraycopy instead of the base class's per-element loop; the target
     * needs at least size slots.
     */
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = elements;
        int i = size;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }
}
