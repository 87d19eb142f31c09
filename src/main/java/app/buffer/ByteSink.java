/*
 * Declares the base sink contract: move byteCount bytes out of an okio Buffer, flush, close and
 * report a Timeout, with flush and close redeclared without checked exceptions.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    void write(okio.Buffer source, long byteCount);

    @Override // java.io.Flushable
    void flush();

    @Override // java.io.Closeable
    void close();

    okio.Timeout timeout();
}
