/*
 * Declares a byte source that is also an NIO readable channel and exposes its okio Buffer, so
 * callers can request bytes, search a range, compare bytes, peek without consuming, or drain
 * everything into a BufferedByteSink.
 */
package app.buffer;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    okio.Buffer buffer();

    long indexOf(byte b, long fromIndex, long toIndex);

    InputStream inputStream();

    okio.PeekSource peek();

    long readAll(BufferedByteSink sink);

    boolean rangeEquals(long offset, okio.ByteString bytes);

    boolean request(long byteCount);
}
