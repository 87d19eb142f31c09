package buffer;

import java.io.EOFException;

public interface BufferedSource extends ByteSource {
    /**
     * Declared to throw EOFException when fewer bytes remain than asked.
     */
    void skip(long arg1) throws EOFException;

    Buffer buffer();

    boolean request(long arg1);

    boolean exhausted();

    Peek peek();

    byte readByte() throws EOFException;
}
