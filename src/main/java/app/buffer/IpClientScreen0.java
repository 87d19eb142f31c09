/*
 * Reads a file shared through a RandomFileHandle as an okio Source, with each stream keeping its
 * own read position. Reads seek and read under the handle's monitor, and close gives back one
 * open-stream count. The file itself is closed only by the last stream to close after the handle
 * is marked closed.
 */
package app.buffer;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/** Source reading a RandomFileHandle's file from position on. */
public final class IpClientScreen0 implements Source {
    private final RandomFileHandle handle;
    private long position;
    private boolean closed;

    public IpClientScreen0(RandomFileHandle handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // min is taken before the int cast, so a large byteCount cannot overflow; asking for 20000
        // bytes reads at most 8192.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
        int n;
        // Seek and read stay in one block because another stream on the same handle could move the
        // file pointer between them.
        synchronized (handle) {
            handle.file.seek(position);
            n = handle.file.read(bytes);
        }
        // At end of file -1 is returned and position stays where it was.
        if (n == -1) return -1;
        sink.write(bytes, 0, n);
        position += n;
        return n;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        release(handle);
    }

    /** One stream less; the last one closes the file once the handle is closed. */
    static void release(RandomFileHandle handle) throws IOException {
        ReentrantLock lock = handle.lock;
        lock.lock();
        try {
            handle.openStreamCount--;
            // Returns early unless this was the last stream and the handle is closed; a count
            // going from 2 to 1 leaves the file open.
            if (handle.openStreamCount != 0 || !handle.closed) return;
        } finally {
            lock.unlock();
        }
        // The close runs under the handle's monitor, so it cannot land between another stream's
        // seek and read or write.
        synchronized (handle) {
            handle.file.close();
        }
    }
}
