/*
 * Iterator that yields its element exactly once; after that, hasNext is false and next throws
 * NoSuchElementException.
 */
package app.receiver;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    /**
     * Starts false by default and flips to true on the first next call.
     */
    public boolean consumed;
    public final Object element;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    public final boolean hasNext() {
        return !this.consumed;
    }

    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.element;
    }
}
