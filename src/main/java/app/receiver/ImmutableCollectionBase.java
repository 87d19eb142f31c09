package app.receiver;

import java.util.AbstractCollection;
import java.util.Collection;

/** Base of the immutable collections: every mutator throws; arrays are filled by copyIntoArray. */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    @Override
    public final boolean add(Object obj) {
        // The mutators are final, so no subclass can make the collection writable.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // The array is sized from size(), so copyIntoArray must write exactly that many elements;
        // writing more throws ArrayIndexOutOfBoundsException.
        Object[] array = new Object[size()];
        copyIntoArray(array);
        return array;
    }

    /** The backing array, or null when there is none. */
    public Object[] internalArray() {
        // By default there is no backing array, and arrayStart and arrayEnd then throw. Check
        // internalArray first.
        return null;
    }

    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements to the start of array; returns how many. */
    public int copyIntoArray(Object[] array) {
        // array must hold at least size() elements.
        int i = 0;
        for (Object element : this) array[i++] = element;
        return i;
    }
}
