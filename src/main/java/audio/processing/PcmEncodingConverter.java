/*
 * Accepts eight input encodings in onConfigure. In queueInput it turns each input sample into two
 * output bytes, written low byte first. The output size chosen from inputAudioFormat.encoding must
 * match what the second switch writes, so both switches have to change together for any new
 * encoding.
 */
package audio.processing;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

/**
 * An {@link AudioProcessor} that converts PCM audio in the supported encodings to 16-bit PCM
 * (encoding 2).
 */
public final class PcmEncodingConverter extends BaseAudioProcessor {

    @Override
    public AudioFormat onConfigure(
            AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only the encodings listed here are accepted; any other encoding throws
        // UnhandledAudioFormatException.
        switch (inputAudioFormat.encoding) {
            case 3:
            case 2:
            case 268435456:
            case 21:
            case 1342177280:
            case 22:
            case 1610612736:
            case 4:
                // Input already in encoding 2 returns AudioFormat.NOT_SET, which leaves the
                // processor inactive. Every other accepted encoding keeps its sample rate and
                // channel count and switches to encoding 2.
                return inputAudioFormat.encoding != 2
                        ? new AudioFormat(
                        inputAudioFormat.sampleRate,
                        inputAudioFormat.channelCount,
                        2)
                        : AudioFormat.NOT_SET;
            default:
                throw new UnhandledAudioFormatException(inputAudioFormat);
        }
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // size is in bytes, and each input sample becomes two output bytes. For example, 300 bytes
        // of 3-byte samples give (300 / 3) * 2 = 200, 400 bytes of 4-byte samples give 200,
        // one-byte samples double in size, and two-byte samples stay the same size.
        int size = limit - position;
        int outputSize;
        switch (inputAudioFormat.encoding) {
            case 3:
                outputSize = size * 2;
                break;
            case 21:
            case 1342177280:
                outputSize = (size / 3) * 2;
                break;
            case 22:
            case 4:
            case 1610612736:
                outputSize = size / 2;
                break;
            case 268435456:
                outputSize = size;
                break;
            default:
                // Encoding 2 is not listed here, so calling queueInput with it throws
                // IllegalStateException.
                throw new IllegalStateException();
        }
        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        // Every loop assumes the remaining bytes hold whole samples. A partial trailing sample
        // makes get(i + k) reach the limit and throw IndexOutOfBoundsException.
        switch (inputAudioFormat.encoding) {
            // One unsigned byte per sample: the low byte is 0 and the high byte is the value minus
            // 128. For example, 0x80 gives silence, 0x0000, and 0xFF gives 0x7F00.
            case 3:
                for (int i = position; i < limit; i++) {
                    buffer.put((byte) 0);
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            // Keeps bytes 2 and 3 of each 4-byte sample as the low and high output bytes, dropping
            // bytes 0 and 1.
            case 22:
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            // Keeps bytes 1 and 2 of each 3-byte sample, dropping byte 0.
            case 21:
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            // Two-byte samples have their bytes swapped into low-first order.
            case 268435456:
                for (int i = position; i < limit; i += 2) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            // Writes byte 1 then byte 0 of each 3-byte sample, so byte 0 becomes the high byte and
            // byte 2 is dropped.
            case 1342177280:
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            // Writes byte 1 then byte 0 of each 4-byte sample; bytes 2 and 3 are dropped.
            case 1610612736:
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            // Floats are clamped to [-1, 1], scaled by 32767 and truncated toward zero. For
            // example, 0.5 gives 16383 (0x3FFF, written FF then 3F), 2.0 gives 32767, and -1.0
            // maps to -32767.
            case 4:
                for (int i = position; i < limit; i += 4) {
                    short sample =
                            (short) (Util.constrainValue(inputBuffer.getFloat(i), -1.0f, 1.0f)
                                    * 32767.0f);
                    buffer.put((byte) (sample & 0xFF));
                    buffer.put((byte) ((sample >> 8) & 0xFF));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }
}
