/*
 * Wraps a RandomAccessFile and counts the streams opened on it, so the handle can be marked closed
 * while streams are still live. lock guards closed and openStreamCount, while the file itself is
 * touched only inside synchronized(this). Opening a stream needs the handle to be open and raises
 * the count; close marks the handle closed but closes the file only when the count is zero.
 */
package app.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomFileHandle implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    public int openStreamCount;
    public final boolean readWrite;

    public RandomFileHandle(boolean z, RandomAccessFile randomAccessFile) {
        this.readWrite = z;
        this.lock = new ReentrantLock();
        this.file = randomAccessFile;
    }

    public static SetupLambda openSink(RandomFileHandle randomFileHandle) {
        ReentrantLock reentrantLock;
        // readWrite is final, so this check needs no lock and fails before the lock is taken.
        if (!randomFileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        reentrantLock = randomFileHandle.lock;
        reentrantLock.lock();
        try {
            if (randomFileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            // The count is raised under the same lock as the closed check, so close cannot see
            // zero between the check and the increment.
            randomFileHandle.openStreamCount++;
            return new SetupLambda(randomFileHandle, 0L);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final IpClientScreen0 openSource(long fileOffset) {
        ReentrantLock reentrantLock;
        reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openStreamCount++;
            // Unlike openSink, a source is allowed on a read-only handle and starts at the
            // caller's fileOffset.
            return new IpClientScreen0(this, fileOffset);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ReentrantLock reentrantLock;
        reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            // A second close already returned above; here, with streams still counted, the handle
            // stays closed to new streams but the RandomAccessFile is left open.
            this.closed = true;
            if (this.openStreamCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        try {
            // The file is closed after the ReentrantLock is released, under this object's monitor,
            // the same monitor that flush and size hold while touching the file.
            synchronized (this) {
                this.file.close();
            }
        } catch (IOException e) {
            // An IOException from closing escapes unchecked, since close declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    public final void flush() throws IOException {
        ReentrantLock reentrantLock;
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            // sync asks the operating system to push the file's written data through to the
            // storage device, not just out of in-process buffers.
            this.file.getFD().sync();
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock;
        reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            // length() reads the current size in bytes from the file on every call, so writes made
            // through open streams are reflected.
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
