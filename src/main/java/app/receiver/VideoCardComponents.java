/*
 * Presents a window of another immutable list: each index is checked against the window's length,
 * then shifted by offset into the backing list.
 */
package app.receiver;

/** A view of length elements of list, from offset on. */
public final class VideoCardComponents extends AbstractImmutableList {
    private final AbstractImmutableList list;
    private final int offset;
    private final int length;

    public VideoCardComponents(AbstractImmutableList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int i) {
        AsyncImageComponents.checkIndex(i, length);
        // With offset 3 and length 2, get(1) reads list.get(4).
        return list.get(i + offset);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public AbstractImmutableList subList(int from, int to) {
        AsyncImageComponents.verifyCopy(from, to, length);
        // Returns a view of the backing list directly, so views do not nest.
        return list.subList(from + offset, to + offset);
    }
}
