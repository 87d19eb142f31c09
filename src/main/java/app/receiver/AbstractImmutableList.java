/*
 * Read-only, random-access List base whose subclasses supply size() and get(i). Equality, hashing,
 * searching, iteration, sublists and bulk copying are all built on those two calls. Every mutating
 * List method shown throws UnsupportedOperationException. Iteration goes through
 * IndexedListIterator, and one shared iterator is reused for any empty list.
 */
package app.receiver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Shared iterator over RegularImmutableList.EMPTY, returned for every empty list so no new
     * iterator is allocated.
     */
    public static final IndexedListIterator emptyIterator = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Equal when the other object is a List of the same size with matching elements in order; each
     * pair is compared by identity first, then with equals called on this list's element.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        } else {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            } else if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    Object obj1 = get(i);
                    Object obj2 = list.get(i);
                    if (obj1 != obj2) {
                        if (obj1 != null && obj1.equals(obj2)) {
                        } else {
                            return false;
                        }
                    }
                }
                return true;
            } else {
                IndexedListIterator itr1 = listIterator(0);
                Iterator itr2 = list.iterator();
                Object obj1;
                Object obj2;
                // The loop continues while elements match. It returns true only when both
                // iterators run out together, and false when just one runs out or a pair differs.
                do {
                    if (!itr1.hasNext()) {
                        if (itr2.hasNext()) {
                            return false;
                        } else {
                            return true;
                        }
                    } else if (itr2.hasNext()) {
                        obj1 = itr1.next();
                        obj2 = itr2.next();
                    } else {
                        return false;
                    }
                } while (obj1 == obj2 || (obj1 != null && obj1.equals(obj2)));
                return false;
            }
        }
    }

    /**
     * Bounds are checked by AsyncImageComponents.verifyCopy. A range covering the whole list
     * returns this, and an empty range returns the shared EMPTY list. Any other range builds a
     * VideoCardComponents from this list, start i and length i2 - i; for example, size 5 with
     * subList(1, 3) passes start 1 and length 2.
     */
    public AbstractImmutableList subList(int i, int i2) {
        AsyncImageComponents.verifyCopy(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        } else if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        } else {
            return new VideoCardComponents(this, i, i3);
        }
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * The index may equal size, which positions the iterator past the last element; anything
     * outside 0..size throws.
     */
    public final IndexedListIterator listIterator(int i) {
        int size = size();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(AsyncImageComponents.outOfBoundsMessage(i, size, "index"));
        } else if (isEmpty()) {
            return emptyIterator;
        } else {
            return new IndexedListIterator(this, i);
        }
    }

    /**
     * Uses the List.hashCode formula: start at 1, then multiply by 31 and add each element's hash.
     * For example, hashes 2 and 3 give (31 + 2) * 31 + 3 = 1026. A null element would throw here.
     */
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = i * 31 + get(i2).hashCode();
        }
        return i;
    }

    /**
     * null is never found, so contains(null) is false. Otherwise the first index whose element
     * equals obj is returned.
     */
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Scans from the end, so the highest matching index is returned.
     */
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * The caller's array must have at least size() slots. The return value is the number of
     * elements written.
     */
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }
}
