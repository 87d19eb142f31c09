/*
 * Checks RandomFileHandle's counted life cycle on a temporary file, and ByteStringList's lookup.
 * After close, a handle stays usable for streams already open, releases once the last of them
 * closes, and then refuses new ones. A handle made with false refuses sinks.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.RandomAccessFile;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import org.junit.Test;

public class RandomFileHandleTest {
    @Test
    public void writesThenReadsFromAnOffsetAndClosesAfterTheLastStream() throws Exception {
        File file = File.createTempFile("handle", ".bin");
        file.deleteOnExit();
        RandomFileHandle handle = new RandomFileHandle(true, new RandomAccessFile(file, "rw"));
        try (BufferedSink sink = Okio.buffer(RandomFileHandle.openSink(handle))) {
            sink.writeUtf8("hello world");
        }
        assertEquals(11L, handle.size());

        // Reading from offset 6 of the 11 bytes "hello world" skips "hello " and yields "world".
        BufferedSource source = Okio.buffer(handle.openSource(6));
        // Closing here, with the source still open, must not cut off the read below.
        handle.close();
        assertEquals("world", source.readUtf8());
        source.close();
        assertThrows(IllegalStateException.class, () -> handle.openSource(0));
        assertEquals(0, handle.openStreamCount);
    }

    @Test
    public void readOnlyHandleRefusesSinks() throws Exception {
        File file = File.createTempFile("handle", ".bin");
        file.deleteOnExit();
        RandomFileHandle handle = new RandomFileHandle(false, new RandomAccessFile(file, "r"));
        assertThrows(IllegalStateException.class, () -> RandomFileHandle.openSink(handle));
        handle.close();
    }

    @Test
    public void byteStringListLooksUpByValue() {
        ByteStringList list = new ByteStringList(new okio.ByteString[]{okio.ByteString.encodeUtf8("a"), okio.ByteString.encodeUtf8("b")}, new int[]{0, 1});
        assertEquals(1, list.indexOf(okio.ByteString.encodeUtf8("b")));
        // A String with the same text is not a ByteString, so the lookup by value misses.
        assertEquals(-1, list.indexOf("b"));
        assertEquals(-1, list.indexOf(okio.ByteString.encodeUtf8("c")));
    }
}
