/*
 * Hash set built by ImmutableSetBase.fromArray, holding the distinct elements in first-seen order
 * plus a power-of-two probe table. Lookups hash into the table, while iteration, copying and
 * internalArray use the elements array. EMPTY_SET has empty arrays and a zero mask.
 */
package app.receiver;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY;
    public static final RegularImmutableSet EMPTY_SET;
    public final transient Object[] elements;
    /**
     * Sum of the element hash codes, computed during construction and returned by hashCode.
     */
    public final transient int hashCodeValue;
    public final transient Object[] table;
    /**
     * Table length minus one; because the length is a power of two, h & mask is always a valid
     * slot.
     */
    public final transient int mask;
    public final transient int size;

    static {
        EMPTY_ARRAY = new Object[0];
        EMPTY_SET = new RegularImmutableSet(RegularImmutableSet.EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    }

    public RegularImmutableSet(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCodeValue = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    public int arrayEnd() {
        return size;
    }

    public int arrayStart() {
        return 0;
    }

    /**
     * null is never contained, and an empty table (as in EMPTY_SET) answers false without hashing.
     */
    public boolean contains(Object value) {
        if (value != null) {
            Object[] table = this.table;
            int length = table.length;
            if (length != 0) {
                // Must match the scramble in ImmutableSetBase.fromArray, so that the probe starts
                // where insertion began.
                int h = (int) (Integer.rotateLeft((int) (value.hashCode() * -862048943L), 15) * 461845907L);
                int index = h;
                // linear probing, matching the insertion in ImmutableSetBase.fromArray
                while (true) {
                    // The probe wraps through the mask and stops at the first empty slot.
                    // tableSizeFor always gives more slots than elements, so such a slot exists.
                    int tableIndex = index & mask;
                    Object object = table[tableIndex];
                    if (object == null) {
                        return false;
                    } else if (object.equals(value)) {
                        return true;
                    } else {
                        index = tableIndex + 1;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public Object[] internalArray() {
        return elements;
    }

    public int hashCode() {
        return hashCodeValue;
    }

    public int copyIntoArray(Object[] dst) {
        Object[] src = elements;
        int length = this.size;
        System.arraycopy(src, 0, dst, 0, length);
        return length;
    }

    public int size() {
        return size;
    }

    /**
     * The list view is built once and cached in asListCache; an empty set uses the shared EMPTY
     * list. The view shares the elements array rather than copying it.
     */
    public Iterator iterator() {
        AbstractImmutableList immutableList = asListCache;
        if (immutableList == null) {
            IndexedListIterator emptyIterator = AbstractImmutableList.emptyIterator;
            int size = this.size;
            if (size == 0) {
                immutableList = RegularImmutableList.EMPTY;
            } else {
                immutableList = new RegularImmutableList(elements, size);
            }
            asListCache = immutableList;
        }
        return immutableList.listIterator(0);
    }
}
