/*
 * Changes the speed, pitch and sample rate of interleaved 16-bit PCM held in growable frame
 * buffers. Input is queued in inputBuffer with its count in inputFrames, and processFrames appends
 * results to outputBuffer and outputFrames. A pitch shift becomes a speed change followed by a
 * rate change. changeSpeed finds periods through findPitchPeriod and drops or repeats them with
 * overlapAdd crossfades. adjustRate then interpolates the new output. Leftover input, carry
 * frames, one pitch-buffer frame and the rate positions persist between calls, so calls must
 * continue one stream in order.
 */
package audio.processing;

import java.util.Arrays;

/**
 * Time stretching and pitch shifting of 16-bit PCM by pitch-period overlap-add (Sonic), with a
 * linear interpolating rate change. Buffers hold interleaved samples; counts are in frames.
 */
public final class Resampler {
    private final int inputSampleRate;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    public final float rate;
    private final int minPeriod;
    private final int maxPeriod;
    public final int tailFrames;
    private final short[] downSampleBuffer;

    public short[] inputBuffer;
    public int inputFrames;
    public short[] outputBuffer;
    public int outputFrames;
    private short[] pitchBuffer;
    public int fractionalOffset;
    public int oldRatePosition;
    public int newRatePosition;
    /**
     * These frames pass straight through after a dropped or repeated period, so the average ratio
     * of consumed to produced frames reaches the speed.
     */
    public int carryFrames;
    /**
     * These hold the last period found and its best difference. minDiff and maxDiff are the best
     * and worst per-frame average differences from the latest range search.
     */
    public int prevPeriod;
    public int prevMinDiff;
    public int minDiff;
    public int maxDiff;

    public Resampler(float speed, int inputSampleRate, float pitch, int channelCount, int outputSampleRate) {
        this.inputSampleRate = inputSampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        // These bound the pitch period search in frames, from 400 Hz down to 65 Hz; at 44100 Hz
        // they are 110 and 678.
        this.minPeriod = inputSampleRate / 400;
        this.maxPeriod = inputSampleRate / 65;
        // This is twice the longest period, the window one period search compares. changeSpeed
        // waits for this many queued frames, and the buffers start at this size.
        this.tailFrames = 2 * maxPeriod;
        this.downSampleBuffer = new short[tailFrames];
        this.inputBuffer = new short[tailFrames * channelCount];
        this.outputBuffer = new short[tailFrames * channelCount];
        this.pitchBuffer = new short[tailFrames * channelCount];
    }

    /** Returns buffer, or a larger copy, with room for additionalFrames after frameCount frames. */
    public short[] resizeBuffer(short[] buffer, int frameCount, int additionalFrames) {
        int capacityFrames = buffer.length / channelCount;
        if (frameCount + additionalFrames <= capacityFrames) {
            return buffer;
        }
        // The buffer grows to 1.5 times its capacity plus the request and keeps its contents.
        // Stereo with 1356 frames of room, 1300 used and 100 more asked becomes (2034+100)*2 =
        // 4268 shorts.
        return Arrays.copyOf(buffer, (3 * capacityFrames / 2 + additionalFrames) * channelCount);
    }

    /** Turns the queued input into output at the set speed, pitch and rate. */
    public void processFrames() {
        int originalOutputFrames = outputFrames;
        // Pitch is applied as a stretch by 1/pitch and then a resample by pitch. Speed 1, pitch 2
        // and rate 1 give s 0.5, which doubles the length, and r 2, which halves it again at twice
        // the pitch.
        float s = speed / pitch;
        float r = rate * pitch;
        // A speed within 0.00001 of 1 passes the whole queue through unchanged and empties it.
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(inputBuffer, 0, inputFrames);
            inputFrames = 0;
        }
        if (r != 1.0f) {
            adjustRate(r, originalOutputFrames);
        }
    }

    private void copyToOutput(short[] samples, int positionFrames, int frameCount) {
        outputBuffer = resizeBuffer(outputBuffer, outputFrames, frameCount);
        System.arraycopy(samples, positionFrames * channelCount, outputBuffer, outputFrames * channelCount,
                frameCount * channelCount);
        outputFrames += frameCount;
    }

    private void changeSpeed(float speed) {
        if (inputFrames < tailFrames) {
            return;
        }
        int frameCount = inputFrames;
        int position = 0;
        // Each pass consumes input from position and repeats while a full window lies ahead.
        // Period plus newFrames never exceeds two periods, so every read stays within the queued
        // frames.
        do {
            if (carryFrames > 0) {
                int copied = Math.min(tailFrames, carryFrames);
                copyToOutput(inputBuffer, position, copied);
                carryFrames -= copied;
                position += copied;
            } else {
                int period = findPitchPeriod(inputBuffer, position);
                if (speed > 1.0) {
                    position += period + skipPitchPeriod(inputBuffer, position, speed, period);
                } else {
                    position += insertPitchPeriod(inputBuffer, position, speed, period);
                }
            }
        } while (position + tailFrames <= frameCount);
        int remaining = inputFrames - position;
        System.arraycopy(inputBuffer, position * channelCount, inputBuffer, 0, remaining * channelCount);
        inputFrames = remaining;
    }

    private int skipPitchPeriod(short[] samples, int position, float speed, int period) {
        int newFrames;
        if (speed >= 2.0f) {
            // From speed 2 up, one step crossfades period/(speed-1) frames and consumes the period
            // plus those frames. Period 100 at speed 3 gives 50 out for 150 in.
            newFrames = (int) (period / (speed - 1.0f));
        } else {
            // Below speed 2 a whole period is crossfaded and carryFrames follow. At 1.5 that is
            // 100 out and 100 carried for 300 in, giving 200 out.
            newFrames = period;
            carryFrames = (int) (period * (2.0f - speed) / (speed - 1.0f));
        }
        outputBuffer = resizeBuffer(outputBuffer, outputFrames, newFrames);
        overlapAdd(newFrames, outputBuffer, outputFrames, samples, position, samples, position + period);
        outputFrames += newFrames;
        return newFrames;
    }

    private int insertPitchPeriod(short[] samples, int position, float speed, int period) {
        int newFrames;
        if (speed < 0.5f) {
            // Below speed 0.5 a step consumes only period*speed/(1-speed) frames. Period 100 at
            // 0.25 consumes 33 and outputs 133.
            newFrames = (int) (period * speed / (1.0f - speed));
        } else {
            // From 0.5 up a step consumes a period and carries more. At 0.75 it carries 200, so
            // 300 in yield 400 out.
            newFrames = period;
            carryFrames = (int) (period * (2.0f * speed - 1.0f) / (1.0f - speed));
        }
        outputBuffer = resizeBuffer(outputBuffer, outputFrames, period + newFrames);
        System.arraycopy(samples, position * channelCount, outputBuffer, outputFrames * channelCount,
                period * channelCount);
        overlapAdd(newFrames, outputBuffer, outputFrames + period, samples, position + period, samples, position);
        outputFrames += period + newFrames;
        return newFrames;
    }

    private void overlapAdd(int frameCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition,
            short[] rampUp, int rampUpPosition) {
        for (int c = 0; c < channelCount; c++) {
            int o = outPosition * channelCount + c;
            int d = rampDownPosition * channelCount + c;
            int u = rampUpPosition * channelCount + c;
            for (int t = 0; t < frameCount; t++) {
                // The crossfade is linear in integer math. With frameCount 4, rampDown weights are
                // 4,3,2,1 and rampUp weights 0,1,2,3, all divided by 4. A frameCount of 0 writes
                // nothing.
                out[o] = (short) ((rampDown[d] * (frameCount - t) + rampUp[u] * t) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }

    /** Finds the pitch period at position by the average magnitude difference, on down-sampled input. */
    private int findPitchPeriod(short[] samples, int position) {
        int period;
        // The coarse search runs at about 4 kHz. At 44100 Hz skip is 11, so periods 10 to 61 are
        // tried on averaged values.
        int skip = inputSampleRate > 4000 ? inputSampleRate / 4000 : 1;
        if (channelCount == 1 && skip == 1) {
            period = findPitchPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSample(samples, position, skip);
            period = findPitchPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                // The coarse result is scaled back and refined within four skips either side,
                // clamped to the full range. Multichannel input is mixed to mono first.
                period *= skip;
                int minP = Math.max(period - skip * 4, minPeriod);
                int maxP = Math.min(period + skip * 4, maxPeriod);
                if (channelCount == 1) {
                    period = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSample(samples, position, 1);
                    period = findPitchPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        // At the abrupt end of voiced sounds the previous period may match better.
        boolean previousBetter = minDiff != 0 && prevPeriod != 0 && maxDiff <= minDiff * 3
                && minDiff * 2 > prevMinDiff * 3;
        // The previous period is returned when this match is weak and over 1.5 times worse than
        // last time's; weak means the worst difference is at most three times the best. The fresh
        // period is still stored.
        int result = previousBetter ? prevPeriod : period;
        prevMinDiff = minDiff;
        prevPeriod = period;
        return result;
    }

    private void downSample(short[] samples, int position, int skip) {
        int frameCount = tailFrames / skip;
        int samplesPerValue = channelCount * skip;
        position *= channelCount;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[position + i * samplesPerValue + j];
            }
            downSampleBuffer[i] = (short) (value / samplesPerValue);
        }
    }

    private int findPitchPeriodInRange(short[] samples, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int bestDiff = 1;
        int worstDiff = 0;
        // Indexing steps one sample at a time, so only mono data arrives here: either the input
        // when channelCount is 1, or downSampleBuffer from 0.
        position *= channelCount;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            // This compares diff/period with bestDiff/bestPeriod by cross-multiplying. Because
            // bestPeriod starts at 0, the first period tried always wins.
            if (diff * bestPeriod < bestDiff * period) {
                bestDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > worstDiff * period) {
                worstDiff = diff;
                worstPeriod = period;
            }
        }
        minDiff = bestDiff / bestPeriod;
        maxDiff = worstDiff / worstPeriod;
        return bestPeriod;
    }

    /** Resamples the output written since originalOutputFrames by linear interpolation. */
    private void adjustRate(float rate, int originalOutputFrames) {
        if (outputFrames == originalOutputFrames) {
            return;
        }
        int newSampleRate = (int) (inputSampleRate / rate);
        int oldSampleRate = inputSampleRate;
        // Both rates are halved until neither exceeds 16384, keeping the position products small.
        // Old 44100 and new 22050 become 11025 and 5512.
        while (newSampleRate > (1 << 14) || oldSampleRate > (1 << 14)) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }
        int frameCount = outputFrames - originalOutputFrames;
        pitchBuffer = resizeBuffer(pitchBuffer, fractionalOffset, frameCount);
        System.arraycopy(outputBuffer, originalOutputFrames * channelCount, pitchBuffer,
                fractionalOffset * channelCount, frameCount * channelCount);
        outputFrames = originalOutputFrames;
        fractionalOffset += frameCount;
        // At least one frame stays in the pitch buffer for the next interpolation.
        for (int position = 0; position < fractionalOffset - 1; position++) {
            // This emits each new frame whose time falls before old frame position+1. With old
            // 11025 and new 5512, old frames 0 and 2 yield new frames 0 and 1, halving the count.
            while ((oldRatePosition + 1) * newSampleRate > newRatePosition * oldSampleRate) {
                outputBuffer = resizeBuffer(outputBuffer, outputFrames, 1);
                for (int c = 0; c < channelCount; c++) {
                    int at = position * channelCount + c;
                    int ratio = (oldRatePosition + 1) * newSampleRate - newRatePosition * oldSampleRate;
                    int width = newSampleRate;
                    outputBuffer[outputFrames * channelCount + c] =
                            (short) ((ratio * pitchBuffer[at] + (width - ratio) * pitchBuffer[at + channelCount]) / width);
                }
                newRatePosition++;
                outputFrames++;
            }
            oldRatePosition++;
            // After one second of old frames, newRatePosition equals newSampleRate, so zeroing
            // both keeps the grids aligned.
            if (oldRatePosition == oldSampleRate) {
                oldRatePosition = 0;
                newRatePosition = 0;
            }
        }
        int used = fractionalOffset - 1;
        System.arraycopy(pitchBuffer, used * channelCount, pitchBuffer, 0, (fractionalOffset - used) * channelCount);
        // One frame remains here as the left neighbour for the next call's first interpolation.
        fractionalOffset -= used;
    }
}
