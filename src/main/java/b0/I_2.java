/*
 * Finds the program-stream pack whose SCR time lies nearest a target for a seek, within up to
 * 20000 bytes peeked from the current input position. searchForTimestamp scans for pack start
 * codes and converts each SCR through the timestamp adjuster. skipToEndOfCurrentPack jumps over
 * the rest of each pack. The result gives found, before-window or after-window with absolute input
 * positions. packetBuffer is reused and emptied by onSeekFinished.
 */
package b0;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

import media.mpegps.extractor.PsDurationReader;

/** Finds the pack whose SCR is nearest a target time, for seeking in a program stream. */
public final class I_2 implements Q0.b_2.Seeker {
    private final TimestampAdjuster scrTimestampAdjuster;
    private final ParsableByteArray packetBuffer = new ParsableByteArray();

    public I_2(TimestampAdjuster scrTimestampAdjuster) {
        this.scrTimestampAdjuster = scrTimestampAdjuster;
    }

    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
        long bufferStart = input.getPosition();
        // The bytes are peeked, so the input position is unchanged. Near the end only the
        // remaining bytes are taken.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - bufferStart);
        packetBuffer.reset(bytesToSearch);
        input.peekFully(packetBuffer.getData(), 0, bytesToSearch);
        int startOfLastPacket = -1;
        int endOfLastPacket = -1;
        // This value marks no time, both for a pack without an SCR and for no timed pack seen yet.
        long lastScrTimeUs = -9_223_372_036_854_775_807L;
        while (packetBuffer.bytesLeft() >= 4) {
            if (peek(packetBuffer) != 0x000001BA) {
                packetBuffer.skipBytes(1);
                continue;
            }
            packetBuffer.skipBytes(4);
            long scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
            if (scrValue != -9_223_372_036_854_775_807L) {
                long scrTimeUs = scrTimestampAdjuster.adjustTsTimestamp(scrValue);
                // If the first timed pack already passes the target, the target lies before the
                // window; otherwise the previous pack is the answer.
                if (scrTimeUs > targetTimestamp) {
                    return lastScrTimeUs == -9_223_372_036_854_775_807L
                            ? TimestampSearchResult.overestimatedResult(scrTimeUs, bufferStart)
                            : TimestampSearchResult.targetFoundResult(bufferStart + startOfLastPacket);
                } else if (scrTimeUs + 100_000 > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(bufferStart + packetBuffer.getPosition());
                }
                lastScrTimeUs = scrTimeUs;
                startOfLastPacket = packetBuffer.getPosition();
            }
            skipToEndOfCurrentPack(packetBuffer);
            endOfLastPacket = packetBuffer.getPosition();
        }
        // No pack passed the target, so the target lies later and the end of the last pack is
        // where searching continues.
        return lastScrTimeUs != -9_223_372_036_854_775_807L
                ? TimestampSearchResult.underestimatedResult(lastScrTimeUs, bufferStart + endOfLastPacket)
                : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public void onSeekFinished() {
        packetBuffer.reset(new byte[0]);
    }

    private static int peek(ParsableByteArray buffer) {
        return PsDurationReader.peekIntAtPosition(buffer.getPosition(), buffer.getData());
    }

    /** Skips the pack header, an optional system header and the PES packets that follow. */
    private static void skipToEndOfCurrentPack(ParsableByteArray buffer) {
        int limit = buffer.limit();
        if (buffer.bytesLeft() < 10) {
            buffer.setPosition(limit);
            return;
        }
        buffer.skipBytes(9);
        // The low three bits give a stuffing length of 0 to 7 bytes.
        int stuffing = buffer.readUnsignedByte() & 0x07;
        if (buffer.bytesLeft() < stuffing + 4) {
            buffer.setPosition(limit);
            return;
        }
        buffer.skipBytes(stuffing);
        if (peek(buffer) == 0x000001BB) {
            buffer.skipBytes(4);
            int headerLength = buffer.readUnsignedShort();
            if (buffer.bytesLeft() < headerLength) {
                buffer.setPosition(limit);
                return;
            }
            buffer.skipBytes(headerLength);
        }
        while (buffer.bytesLeft() >= 4) {
            int startCode = peek(buffer);
            // The loop stops at the next pack, a program end code, or bytes without a start code
            // prefix.
            if (startCode == 0x000001BA || startCode == 0x000001B9 || startCode >>> 8 != 1) {
                break;
            }
            buffer.skipBytes(4);
            if (buffer.bytesLeft() < 2) {
                buffer.setPosition(limit);
                return;
            }
            int pesLength = buffer.readUnsignedShort();
            // PES lengths running past the window are clamped to its end. Any truncated header
            // also jumps to the limit, which ends the caller's scan.
            buffer.setPosition(Math.min(limit, buffer.getPosition() + pesLength));
        }
    }
}
