/*
 * Declares a byte sink that is also an NIO writable channel, adding writes for single bytes,
 * ByteStrings, array slices and UTF-8 text, each typed to return the sink so calls can chain.
 */
package app.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
    BufferedByteSink writeByte(int i);

    BufferedByteSink writeByteString(okio.ByteString byteString);

    /**
     * The offset comes before the source array here, unlike the usual array, offset, count order.
     */
    BufferedByteSink writeBytes(int offset, byte[] source, int byteCount);

    BufferedByteSink writeUtf8(String string);
}
