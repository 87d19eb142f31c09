package com.bumptech.glide;

public final class e_2 {
    private e_2() {
    }

    /** Writes bytes startIndex until endIndex of value (big-endian) as lowercase hex into dst at dstOffset. */
    public static void y(long value, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        // Byte 0 is the most significant; each byte takes two dst slots, so 0xAB writes 'a', 'b'.
        for (int i = startIndex; i < endIndex; i++) {
            int b = (int) (value >>> (56 - 8 * i)) & 0xFF;
            dst[dstOffset++] = (byte) Character.forDigit(b >> 4, 16);
            dst[dstOffset++] = (byte) Character.forDigit(b & 0xF, 16);
        }
    }
}
