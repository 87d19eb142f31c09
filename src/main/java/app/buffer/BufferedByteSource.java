package app.buffer;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    ErrorPreviewLambda buffer();

    /**
     * Searches for byte b only between fromIndex and toIndex, both long offsets.
     */
    long indexOf(byte b, long fromIndex, long toIndex);

    InputStream inputStream();

    PeekSource peek();

    long readAll(BufferedByteSink sink);

    boolean rangeEquals(long offset, IndexChangeCollector bytes);

    boolean request(long byteCount);
}
