/*
 * AudioProcessor that passes two-byte PCM through a Resampler built from speed, pitch and an
 * optional output sample rate. configure only records the formats and sets needsNewResampler.
 * flush builds the Resampler or clears its counters, so flush must follow configure before
 * queueInput, which throws while no Resampler exists. Input is copied into the resampler's short
 * array and processed at once. getOutput drains processed frames into a reusable direct buffer,
 * and queueEndOfStream pads with silence and trims the result to the expected length.
 */
package audio.processing;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Changes the speed and/or pitch of audio.
 */
public final class TempoPitchProcessor implements AudioProcessor {

    /**
     * flush reads speed and pitch when it builds a new Resampler. Values within 0.0001 of 1 count
     * as unchanged in isActive.
     */
    public float speed = 1.0f;
    public float pitch = 1.0f;
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public AudioFormat activeFormat = AudioFormat.NOT_SET;
    public AudioFormat flushedInputFormat = AudioFormat.NOT_SET;
    public AudioFormat flushedOutputFormat = AudioFormat.NOT_SET;
    /**
     * The default -1 keeps the input sample rate; any other value becomes the output rate at the
     * next configure.
     */
    public int outputSampleRate = -1;
    /**
     * Set by configure and read by flush to choose between building a new Resampler and clearing
     * the existing one.
     */
    public boolean needsNewResampler;
    public Resampler resampler;
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    /**
     * Short view over outputBuffer. It must be recreated whenever outputBuffer is replaced so that
     * both share the same storage.
     */
    public ShortBuffer outputShortBuffer = outputBuffer.asShortBuffer();
    public ByteBuffer pendingOutput;
    /**
     * Byte counters since the last flush: inputBytes counts queued bytes and outputBytes counts
     * bytes prepared by getOutput.
     */
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;

    @Override
    public AudioFormat configure(
            AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only encoding 2 is accepted.
        if (inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        // -1 keeps the input sample rate.
        int outputSampleRateHz =
                outputSampleRate == -1
                        ? inputAudioFormat.sampleRate
                        : outputSampleRate;
        inputFormat = inputAudioFormat;
        activeFormat =
                new AudioFormat(
                        outputSampleRateHz,
                        inputAudioFormat.channelCount,
                        2);
        // The new formats take effect only when the next flush builds a Resampler; until then
        // queueInput keeps using the old one, or has none.
        needsNewResampler = true;
        return activeFormat;
    }

    @Override
    public boolean isActive() {
        // Inactive until configure sets activeFormat, since the NOT_SET sample rate is -1. After
        // that it is active when speed or pitch differs from 1 by at least 0.0001, or when the
        // output rate differs from the input rate. For example, speed 1.00005 with equal rates
        // stays inactive.
        return activeFormat.sampleRate != -1
                && (Math.abs(speed - 1.0f) >= 0.0001f
                || Math.abs(pitch - 1.0f) >= 0.0001f
                || activeFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // An empty buffer is ignored and leaves the counters untouched.
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        Resampler resampler = this.resampler;
        // getClass() on a null resampler throws NullPointerException, so input queued before the
        // first flush fails here.
        resampler.getClass();
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        inputBytes += inputSize;
        // Frames are shorts divided by channels. For example, 4096 bytes of stereo audio are 2048
        // shorts and 1024 frames.
        int inputFrameCount = shortBuffer.remaining() / resampler.channelCount;
        // resizeBuffer receives the array, the frames already buffered and the new frame count.
        // The new samples are then written after the existing inputFrames * channelCount shorts.
        resampler.inputBuffer =
                resampler.resizeBuffer(
                        resampler.inputBuffer, resampler.inputFrames, inputFrameCount);
        int samplesToDequeue = inputFrameCount * resampler.channelCount;
        shortBuffer.get(
                resampler.inputBuffer,
                resampler.inputFrames * resampler.channelCount,
                samplesToDequeue * 2 / 2);
        resampler.inputFrames += inputFrameCount;
        // Processing runs right after each append, so output can be ready by the next getOutput.
        resampler.processFrames();
        ((Buffer) inputBuffer).position(inputBuffer.position() + inputSize);
    }

    @Override
    public void queueEndOfStream() {
        if (resampler != null) {
            int remainingFrameCount = resampler.inputFrames;
            // The number of output frames the remaining input should produce, rounded to the
            // nearest frame. For example, 1000 frames at speed 2, pitch 1, rate 1 and offset 0
            // give 1000 / 2 / 1 + 0.5, truncated to 500, which is added to the frames already
            // waiting.
            int expectedOutputFrameCount =
                    resampler.outputFrames
                            + (int)
                                    ((remainingFrameCount / (resampler.speed / resampler.pitch)
                                            + resampler.fractionalOffset)
                                            / (resampler.rate * resampler.pitch)
                                            + 0.5f);
            short[] inputBuffer = resampler.inputBuffer;
            // Twice tailFrames frames of silence are appended so the last real frames get
            // processed.
            int framesToZero = resampler.tailFrames * 2;
            resampler.inputBuffer =
                    resampler.resizeBuffer(
                            inputBuffer, remainingFrameCount, framesToZero + remainingFrameCount);
            for (int index = 0;
                    index < framesToZero * resampler.channelCount;
                    index++) {
                resampler.inputBuffer[remainingFrameCount * resampler.channelCount + index] = 0;
            }
            resampler.inputFrames = framesToZero + resampler.inputFrames;
            resampler.processFrames();
            // The padding can produce extra output, so outputFrames is cut back to the expected
            // count and the stream does not grow by the silence.
            if (resampler.outputFrames > expectedOutputFrameCount) {
                resampler.outputFrames = expectedOutputFrameCount;
            }
            // Leftover input and carry state are discarded; from here on the processor only drains
            // output.
            resampler.inputFrames = 0;
            resampler.carryFrames = 0;
            resampler.fractionalOffset = 0;
        }
        inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        // Ended once end of stream has been queued and either no Resampler exists or no processed
        // frames remain.
        return inputEnded
                && (resampler == null || resampler.outputFrames * resampler.channelCount * 2 == 0);
    }

    @Override
    public void flush() {
        // An inactive processor keeps its Resampler and flushed formats; only the pending output
        // and counters below are reset.
        if (isActive()) {
            flushedInputFormat = inputFormat;
            flushedOutputFormat = activeFormat;
            // After a configure, the Resampler is rebuilt from the current speed and pitch, the
            // input channel count, and the input and output rates.
            if (needsNewResampler) {
                resampler =
                        new Resampler(
                                speed,
                                inputFormat.sampleRate,
                                pitch,
                                inputFormat.channelCount,
                                activeFormat.sampleRate);
            } else if (resampler != null) {
                // Otherwise the existing Resampler is reused, with its buffered input, output,
                // offsets and period tracking zeroed.
                resampler.inputFrames = 0;
                resampler.outputFrames = 0;
                resampler.fractionalOffset = 0;
                resampler.oldRatePosition = 0;
                resampler.newRatePosition = 0;
                resampler.carryFrames = 0;
                resampler.prevPeriod = 0;
                resampler.prevMinDiff = 0;
                resampler.minDiff = 0;
                resampler.maxDiff = 0;
            }
        }
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public void reset() {
        // Restores the default settings, including outputSampleRate -1, and drops the Resampler,
        // so configure and flush are needed again.
        speed = 1.0f;
        pitch = 1.0f;
        inputFormat = AudioFormat.NOT_SET;
        activeFormat = AudioFormat.NOT_SET;
        flushedInputFormat = AudioFormat.NOT_SET;
        flushedOutputFormat = AudioFormat.NOT_SET;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        outputShortBuffer = outputBuffer.asShortBuffer();
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        outputSampleRate = -1;
        needsNewResampler = false;
        resampler = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public ByteBuffer getOutput() {
        if (resampler != null) {
            // Bytes waiting, computed as frames times channels times two bytes per sample. For
            // example, 100 stereo frames give 400.
            int outputSize = resampler.outputFrames * resampler.channelCount * 2;
            if (outputSize > 0) {
                // The output buffer is replaced only when it is too small, with a direct buffer in
                // native order and a new short view; otherwise both buffers are cleared for reuse.
                if (outputBuffer.capacity() < outputSize) {
                    outputBuffer =
                            ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                    outputShortBuffer = outputBuffer.asShortBuffer();
                } else {
                    ((Buffer) outputBuffer).clear();
                    ((Buffer) outputShortBuffer).clear();
                }
                // Move as many whole frames as fit from the resampler into the output buffer.
                int channelCount = resampler.channelCount;
                // After the step above the short view has room for at least outputFrames *
                // channelCount shorts, so every waiting frame is read and outputFrames drops to 0.
                int framesToRead =
                        Math.min(outputShortBuffer.remaining() / channelCount, resampler.outputFrames);
                int samplesToRead = framesToRead * channelCount;
                outputShortBuffer.put(resampler.outputBuffer, 0, samplesToRead);
                resampler.outputFrames -= framesToRead;
                System.arraycopy(
                        resampler.outputBuffer,
                        samplesToRead,
                        resampler.outputBuffer,
                        0,
                        resampler.outputFrames * channelCount);
                // The limit exposes exactly the outputSize bytes just written through the short
                // view.
                outputBytes += outputSize;
                ((Buffer) outputBuffer).limit(outputSize);
                pendingOutput = outputBuffer;
            }
        }
        // pendingOutput is handed out once and replaced with EMPTY_BUFFER, so a second call with
        // no new frames returns an empty buffer.
        ByteBuffer output = pendingOutput;
        pendingOutput = EMPTY_BUFFER;
        return output;
    }
}
