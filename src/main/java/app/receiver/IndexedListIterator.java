/*
 * Walks an AbstractImmutableList by index, with position as a cursor between elements. next reads
 * at the cursor and then advances; previous steps back and then reads. hasNext reads list.size()
 * on each call, and set and add always throw.
 */
package app.receiver;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only list iterator over an immutable list, from position on. */
public final class IndexedListIterator extends UnmodifiableIterator implements ListIterator<Object> {
    private final AbstractImmutableList list;
    private int position;

    public IndexedListIterator(AbstractImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Post-increment: at position 0, next returns element 0 and leaves the cursor at 1.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        // Pre-decrement, so previous returns the element that next just returned.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        // Gives -1 at the start of the list, as ListIterator requires.
        return position - 1;
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
