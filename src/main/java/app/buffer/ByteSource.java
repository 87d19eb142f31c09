/*
 * Declares the base source contract: read up to byteCount bytes into an okio Buffer and report a
 * Timeout.
 */
package app.buffer;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    long read(okio.Buffer sink, long byteCount);

    okio.Timeout timeout();
}
