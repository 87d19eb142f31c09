package com.bumptech.glide;

public final class e_2 {
    private e_2() {
    }

    /** The app's HTTP client: OkHttp engine, set up by the given configuration block. */
    public static io.ktor.client.HttpClient c(kotlin.jvm.functions.Function1<? super io.ktor.client.HttpClientConfig<?>, kotlin.Unit> block) {
        return io.ktor.client.HttpClientKt.HttpClient(io.ktor.client.engine.okhttp.OkHttp.INSTANCE, block);
    }

    /** Writes bytes startIndex until endIndex of value (big-endian) as lowercase hex into dst at dstOffset. */
    public static void y(long value, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            int b = (int) (value >>> (56 - 8 * i)) & 0xFF;
            dst[dstOffset++] = (byte) Character.forDigit(b >> 4, 16);
            dst[dstOffset++] = (byte) Character.forDigit(b & 0xF, 16);
        }
    }
}
