/*
 * Writes to a file shared through a RandomFileHandle as an okio Sink, with each writer keeping its
 * own position. It uses the same handle monitor and release counting as IpClientScreen0.
 */
package app.buffer;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** Sink writing into a RandomFileHandle's file from position on. */
public final class SetupLambda implements Sink {
    private final RandomFileHandle handle;
    private long position;
    private boolean closed;

    public SetupLambda(RandomFileHandle handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // Exactly byteCount bytes leave the source buffer before locking, so only the seek and
        // write run under the monitor.
        byte[] bytes = source.readByteArray(byteCount);
        synchronized (handle) {
            handle.file.seek(position);
            handle.file.write(bytes);
        }
        // A write of 10 bytes at position 100 moves this sink to 110.
        position += byteCount;
    }

    @Override
    public void flush() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // The flush is passed to the handle as a whole, not limited to this sink's writes.
        handle.flush();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        // Readers and writers give their count back through the same release.
        IpClientScreen0.release(handle);
    }
}
