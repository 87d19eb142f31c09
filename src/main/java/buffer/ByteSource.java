/*
 * Closeable byte source whose read takes a target okio Buffer and a long.
 */
package buffer;

import okio.Buffer;

public interface ByteSource extends AutoCloseable {
    long read(Buffer arg1, long arg2);
}
