package metadata;

import java.nio.ByteBuffer;

/** A position in a flatbuffer with the vtable of the table found there. */
public class Cursor {
    public ByteBuffer buffer;
    public int position;
    public int vtable;
    public int vtableLength;

    /** Offset of the field at vtableOffset relative to position, or 0 when the field is absent. */
    public final int offset(int vtableOffset) {
        // Slots past the vtable's length read as absent and give 0.
        return vtableOffset < this.vtableLength ? this.buffer.getShort(this.vtable + vtableOffset) : 0;
    }
}
