/*
 * Declares an object that supplies both a ByteSource to read from and a ByteSink to write to.
 */
package app.buffer;

public interface SourceSinkPair {
    ByteSource source();

    ByteSink sink();
}
