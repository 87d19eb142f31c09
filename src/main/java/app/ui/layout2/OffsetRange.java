/*
 * Immutable pair of start and end offsets; the constructor does not check their order.
 */
package app.ui.layout2;

public final class OffsetRange {
    public final long endOffset;
    public final long startOffset;

    public OffsetRange(long startOffset, long endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
