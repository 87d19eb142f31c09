package metadata;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The root table of an emoji metadata flatbuffer; field 6 is the list of emoji entries. */
public final class Root extends Cursor {
    public Root(ByteBuffer buffer) {
        // order() switches the passed buffer itself, so callers see it little-endian afterwards.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is read relative to the buffer's current position, not from zero.
        this.position = buffer.getInt(buffer.position()) + buffer.position();
        this.vtable = this.position - buffer.getInt(this.position);
        this.vtableLength = buffer.getShort(this.vtable);
    }
}
