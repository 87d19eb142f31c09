package app.buffer;

public abstract class Base64Tables {
    public static final byte[] encodeMap;

    static {
        // Set once at class load; the array is shared, so never write into it.
        IndexChangeCollector x;
        x = IndexChangeCollector.EMPTY;
        encodeMap = com.bumptech.glide.c_2.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        com.bumptech.glide.c_2.h("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
