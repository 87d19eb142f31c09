package app.buffer;

import collections.AbstractByteStringList;

import java.util.RandomAccess;

/**
 * Fixed-size list backed directly by items; both arrays are kept as passed, so callers must not
 * change them.
 */
public final class ByteStringList extends AbstractByteStringList implements RandomAccess {
    public final IndexChangeCollector[] items;
    public final int[] positions;

    public ByteStringList(IndexChangeCollector[] indexChangeCollectorArr, int[] iArr) {
        this.items = indexChangeCollectorArr;
        this.positions = iArr;
    }

    @Override
    public final boolean contains(Object obj) {
        // Other element types can never match, so they yield false or -1 without reaching the
        // typed lookups.
        if (obj instanceof IndexChangeCollector) {
            return super.contains((IndexChangeCollector) obj);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        return this.items[i];
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof IndexChangeCollector ? super.indexOf((IndexChangeCollector) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof IndexChangeCollector ? super.lastIndexOf((IndexChangeCollector) obj) : -1;
    }
}
