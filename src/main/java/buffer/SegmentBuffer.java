package buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SegmentBuffer extends BufferBase {
    public static final AtomicIntegerFieldUpdater WRITE_COUNT_UPDATER;
    // Looked up by name through the field updater below.
    public volatile int b;

    static {
        // The updater finds field "b" by its name, so renaming that field breaks class
        // initialization.
        WRITE_COUNT_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SegmentBuffer.class, "b");
    }
}
