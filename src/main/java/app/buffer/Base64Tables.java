/*
 * Builds encodeMap once, at class load, as the ASCII bytes of the standard Base64 alphabet, so
 * index 0 is 'A' and index 63 is '/'.
 */
package app.buffer;

public abstract class Base64Tables {
    public static final byte[] encodeMap;

    static {
        okio.ByteString x;
        x = okio.ByteString.EMPTY;
        encodeMap = okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
