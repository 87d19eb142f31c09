/*
 * Serializes one value into this scope's file. It checks the closed flag inherited from FileScope,
 * opens the file read-write, wraps the handle in a buffered sink and passes that to the configured
 * serializer.
 */
package app.files

import app.buffer.FileRef
import app.buffer.FileSystemHost
import app.buffer.RandomAccessHandle
import app.buffer.buffer
import app.serialization.SerializationAdapter
import app.serialization.SinkStream
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

class FileWriteScope(
    fileSystem: FileSystemHost,
    file: FileRef,
    serialization: SerializationAdapter,
) : FileScope(fileSystem, file, serialization) {

    suspend fun writeData(value: Any?) {
        // If the scope is already closed, `error()` throws IllegalStateException before the file
        // is touched.
        if ((closed.value as AtomicBoolean).get()) error("This scope has already been closed.")

        val randomAccessHandle = RandomAccessHandle(true, RandomAccessFile(file.toFile(), "rw"))
        // The nested `use` blocks close the buffered sink first and then the handle, even if the
        // serializer throws.
        randomAccessHandle.use { handle ->
            handle.sink().buffer().use { bufferedSink ->
                serialization.serializer.writeTo(value, SinkStream(bufferedSink, 1))
                // The handle is flushed before the sink and the handle are closed
                handle.flush()
            }
        }
    }
}
