/*
 * Base for read-only iterators: remove always throws UnsupportedOperationException, and subclasses
 * supply hasNext and next.
 */
package app.receiver;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator<Object> {
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
