/*
 * Readable byte source contract adding buffer access, look-ahead through request and peek,
 * skipping and single-byte reads.
 */
package buffer;

import java.io.EOFException;

import okio.Buffer;
import okio.PeekSource;

public interface BufferedSource extends ByteSource {
    void skip(long arg1) throws EOFException;

    Buffer buffer();

    boolean request(long arg1);

    boolean exhausted();

    PeekSource peek();

    byte readByte() throws EOFException;
}
