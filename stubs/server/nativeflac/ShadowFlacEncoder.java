package nativeflac;

import app.calratra.android.core.services.voiceRecorder.recorder.flac.FlacEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native "flac-encoder" library (shipped as a .so in the APK, not here):
 * FlacEncoder's native calls as a Robolectric shadow. Writes a FLAC stream of 16-bit PCM with
 * verbatim subframes in 4096-sample blocks; finish fills STREAMINFO's sample count and MD5.
 * Use with @Config(shadows = ShadowFlacEncoder.class, instrumentedPackages = the encoder's package).
 */
@Implements(value = FlacEncoder.class, isInAndroidSdk = false)
public class ShadowFlacEncoder {
    private static final int BLOCK = 4096;
    private RandomAccessFile out;
    private int sampleRate, channels;
    private short[] pending = new short[0];
    private int pendingCount, frameNumber;
    private long totalSamples;
    private MessageDigest md5;

    @Implementation
    protected long nativeInit(String outputPath, int sampleRate, int channels, int bitsPerSample) throws Exception {
        if (bitsPerSample != 16 || channels < 1 || channels > 8) return 0;
        this.sampleRate = sampleRate;
        this.channels = channels;
        md5 = MessageDigest.getInstance("MD5");
        out = new RandomAccessFile(outputPath, "rw");
        out.setLength(0);
        out.write(new byte[] {'f', 'L', 'a', 'C', (byte) 0x80, 0, 0, 34});
        out.write(new byte[34]);
        return 1;
    }

    @Implementation
    protected int nativeEncode(short[] buffer, int numSamples) throws IOException {
        if (pending.length < pendingCount + numSamples) pending = java.util.Arrays.copyOf(pending, pendingCount + numSamples + BLOCK * channels);
        System.arraycopy(buffer, 0, pending, pendingCount, numSamples);
        pendingCount += numSamples;
        int done = 0;
        while (pendingCount - done >= BLOCK * channels) done += frame(done, BLOCK);
        System.arraycopy(pending, done, pending, 0, pendingCount - done);
        pendingCount -= done;
        return numSamples;
    }

    @Implementation
    protected int nativeFinish() throws IOException {
        if (pendingCount >= channels) frame(0, pendingCount / channels);
        pendingCount = 0;
        byte[] info = new byte[34];
        put(info, 0, BLOCK, 2);
        put(info, 2, BLOCK, 2);
        long packed = ((long) sampleRate << 44) | ((long) (channels - 1) << 41) | (15L << 36) | totalSamples;
        put(info, 10, packed, 8);
        System.arraycopy(md5.digest(), 0, info, 18, 16);
        out.seek(8);
        out.write(info);
        return 0;
    }

    @Implementation
    protected void nativeRelease() throws IOException {
        if (out != null) out.close();
        out = null;
    }

    /** One frame of [size] samples a channel from pending[from]; returns the shorts used. */
    private int frame(int from, int size) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0xFF);
        f.write(0xF8);
        f.write(0x70);
        f.write(((channels - 1) << 4) | 0x08);
        utf8(f, frameNumber++);
        f.write((size - 1) >> 8);
        f.write((size - 1) & 0xFF);
        f.write(crc8(f.toByteArray()));
        for (int c = 0; c < channels; c++) {
            f.write(0x02);
            for (int i = 0; i < size; i++) {
                short s = pending[from + i * channels + c];
                f.write(s >> 8);
                f.write(s);
            }
        }
        for (int i = 0; i < size * channels; i++) {
            short s = pending[from + i];
            md5.update(new byte[] {(byte) s, (byte) (s >> 8)});
        }
        int crc = crc16(f.toByteArray());
        f.write(crc >> 8);
        f.write(crc);
        out.write(f.toByteArray());
        totalSamples += size;
        return size * channels;
    }

    private static void utf8(ByteArrayOutputStream f, int v) {
        if (v < 0x80) { f.write(v); return; }
        int n = v < 0x800 ? 2 : v < 0x10000 ? 3 : v < 0x200000 ? 4 : v < 0x4000000 ? 5 : 6;
        f.write((0xFF00 >> n) & 0xFF | (v >>> (6 * (n - 1))));
        for (int i = n - 2; i >= 0; i--) f.write(0x80 | ((v >>> (6 * i)) & 0x3F));
    }

    private static void put(byte[] b, int at, long v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >>> (8 * (n - 1 - i)));
    }

    private static int crc8(byte[] b) {
        int crc = 0;
        for (byte x : b) {
            crc ^= x & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
        }
        return crc;
    }

    private static int crc16(byte[] b) {
        int crc = 0;
        for (byte x : b) {
            crc ^= (x & 0xFF) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x8005) & 0xFFFF : (crc << 1) & 0xFFFF;
        }
        return crc;
    }
}
