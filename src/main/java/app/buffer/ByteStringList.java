/*
 * Presents an array of okio ByteStrings as a read-only random-access Kotlin list, with a parallel
 * int array stored next to it. Size and element lookup go straight to the items array, and the
 * search methods turn away non-ByteString arguments before handing off to the AbstractList
 * defaults.
 */
package app.buffer;

import kotlin.collections.AbstractList;

import java.util.RandomAccess;

public final class ByteStringList extends AbstractList implements RandomAccess {
    public final okio.ByteString[] items;
    public final int[] positions;

    /**
     * Both arrays are kept by reference, so later writes to them show through the list.
     */
    public ByteStringList(okio.ByteString[] indexChangeCollectorArr, int[] iArr) {
        this.items = indexChangeCollectorArr;
        this.positions = iArr;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-ByteString argument answers false without scanning; indexOf and lastIndexOf answer
        // -1 in the same case.
        if (obj instanceof okio.ByteString) {
            return super.contains((okio.ByteString) obj);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return this.items[i];
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof okio.ByteString ? super.indexOf((okio.ByteString) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof okio.ByteString ? super.lastIndexOf((okio.ByteString) obj) : -1;
    }
}
