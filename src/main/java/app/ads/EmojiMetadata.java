/*
 * Reads one emoji's entry out of the binary metadata held by an EmojiTable by following relative
 * int offsets inside a ByteBuffer. getBuffer points a per-thread Cursor at entry `index` of the
 * root's list, and codepointAt, codepointCount and toString then read that entry's fields through
 * the cursor. Each read calls getBuffer again, so a cursor returned earlier on the same thread is
 * moved by the next call from any instance.
 */
package app.ads;

import java.nio.ByteBuffer;

import emojidata.EmojiTable;
import metadata.Cursor;
import metadata.Root;

public final class EmojiMetadata {
    public volatile int cacheIndex;

    public final int index;
    public final EmojiTable table;
    /**
     * One Cursor per thread, created lazily in getBuffer and repositioned in place instead of
     * being allocated per read.
     */
    public static final ThreadLocal<Cursor> localReader = new ThreadLocal<>();

    public final int codepointAt(int index) {
        Cursor cursor = getBuffer();
        int fieldOffset = cursor.offset(16);
        if (fieldOffset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) cursor.buffer;
            int vectorPosition = fieldOffset + cursor.position;
            // The int at vectorPosition is an offset relative to itself, and the extra 4 skips the
            // length prefix: vectorPosition 208 holding 20 puts element 0 at 232 and element 2 at
            // 240. The index is not checked against codepointCount.
            return byteBuffer.getInt((index * 4) + (byteBuffer.getInt(vectorPosition) + vectorPosition + 4));
        }
        // A missing field returns 0, which cannot be told apart from a stored codepoint 0.
        return 0;
    }

    public final int codepointCount() {
        Cursor cursor = getBuffer();
        int fieldOffset = cursor.offset(16);
        if (fieldOffset != 0) {
            int vectorPosition = fieldOffset + cursor.position;
            int vectorStart = ((ByteBuffer) cursor.buffer).getInt(vectorPosition) + vectorPosition;
            return ((ByteBuffer) cursor.buffer).getInt(vectorStart);
        }
        return 0;
    }

    // Points this thread's cursor at this emoji's entry in the metadata list.
    public final Cursor getBuffer() {
        ThreadLocal<Cursor> threadLocal = localReader;
        Cursor cursor = threadLocal.get();
        if (cursor == null) {
            cursor = new Cursor();
            threadLocal.set(cursor);
        }
        Root root = (Root) this.table.root;
        int listOffset = root.offset(6);
        // Without a list field the cursor comes back with whatever position it last held.
        if (listOffset != 0) {
            int vectorPosition = listOffset + root.position;
            int elementsStart = ((ByteBuffer) root.buffer).getInt(vectorPosition) + vectorPosition + 4;
            int elementPosition = this.index * 4 + elementsStart;
            // Each list slot holds an int offset relative to the slot itself: index 3 with
            // elementsStart 100 reads slot 112, and a stored 40 places the entry at 152.
            int itemPosition = ((ByteBuffer) root.buffer).getInt(elementPosition) + elementPosition;
            ByteBuffer buffer = (ByteBuffer) root.buffer;
            cursor.buffer = buffer;
            if (buffer != null) {
                cursor.position = itemPosition;
                // The vtable lies at the entry position minus the signed int stored there, and its
                // first short is taken as the vtable length.
                int vtable = cursor.vtable = itemPosition - buffer.getInt(itemPosition);
                cursor.vtableLength = ((ByteBuffer) cursor.buffer).getShort(vtable);
            } else {
                cursor.position = 0;
                cursor.vtable = 0;
                cursor.vtableLength = 0;
            }
        }
        return cursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(super.toString());
        sb2.append(", id:");
        Cursor cursor = getBuffer();
        int fieldOffset = cursor.offset(4);
        // A missing id field prints as 0.
        sb2.append(Integer.toHexString(fieldOffset != 0 ? ((ByteBuffer) cursor.buffer).getInt(fieldOffset + cursor.position) : 0));
        sb2.append(", codepoints:");
        int codepointCount = codepointCount();
        for (int i = 0; i < codepointCount; i++) {
            sb2.append(Integer.toHexString(codepointAt(i)));
            sb2.append(" ");
        }
        return sb2.toString();
    }

    public EmojiMetadata(EmojiTable emojiTable, int i) {
        this.cacheIndex = 0;
        this.table = emojiTable;
        this.index = i;
    }
}
