/*
 * Holds the state of the scan that measures a program stream's duration from its first and last
 * SCR values. readScrValueFromPack reads an SCR without moving the buffer, peekIntAtPosition reads
 * raw words from peeked bytes, and finishReadDuration ends the scan.
 */
package media.mpegps.extractor;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorInput;

/** State of the duration read: the first and last SCR values of a program stream. */
public final class PsDurationReader {
  public final TimestampAdjuster scrTimestampAdjuster = new TimestampAdjuster(0);
  public final ParsableByteArray packetBuffer = new ParsableByteArray();
  public boolean isDurationReadFinished;
  public boolean isFirstScrValueRead;
  public boolean isLastScrValueRead;
  /**
   * Every time value starts at one above Long.MIN_VALUE, the same marker readScrValueFromPack
   * returns when no value can be read.
   */
  public long firstScrValue = -9_223_372_036_854_775_807L;
  public long lastScrValue = -9_223_372_036_854_775_807L;
  public long durationUs = -9_223_372_036_854_775_807L;

  /**
   * Drops the buffered bytes, marks the scan done and resets the input's peek position, so later
   * reads do not start from where peeking stopped.
   */
  public void finishReadDuration(ExtractorInput input) {
    packetBuffer.reset(new byte[0]);
    isDurationReadFinished = true;
    input.resetPeekPosition();
  }

  /**
   * Reads four bytes as a big-endian int; for example, bytes 01 02 03 04 give 0x01020304. position
   * + 3 must lie inside data, or the array access throws.
   */
  public static int peekIntAtPosition(int position, byte[] data) {
    return (data[position] & 0xFF) << 24
        | (data[position + 1] & 0xFF) << 16
        | (data[position + 2] & 0xFF) << 8
        | (data[position + 3] & 0xFF);
  }

  /** Reads the SCR of the pack header at the buffer's position, leaving the position unchanged. */
  public static long readScrValueFromPack(ParsableByteArray packetBuffer) {
    int originalPosition = packetBuffer.getPosition();
    // Fewer than 9 bytes cannot hold the pack fields, so the not-set marker is returned and
    // nothing is read.
    if (packetBuffer.bytesLeft() < 9) {
      return -9_223_372_036_854_775_807L;
    }
    byte[] b = new byte[9];
    packetBuffer.readBytes(b, 0, 9);
    // The position is restored before any check, so the caller's buffer is unchanged whether or
    // not an SCR is found.
    packetBuffer.setPosition(originalPosition);
    // Any fixed bit that does not match rejects the pack and returns the not-set marker instead of
    // a value.
    if ((b[0] & 0xC4) != 0x44
        || (b[2] & 0x04) != 0x04
        || (b[4] & 0x04) != 0x04
        || (b[5] & 0x01) != 0x01
        || (b[8] & 0x03) != 0x03) {
      return -9_223_372_036_854_775_807L;
    }
    // Seven bit fields from five bytes (3+2+8+5+2+8+5 bits) are joined into one 33-bit value,
    // highest field first; long masks keep the shifts past bit 31 from overflowing.
    return (((b[0] & 0x38L) >> 3) << 30)
        | ((b[0] & 0x03L) << 28)
        | ((b[1] & 0xFFL) << 20)
        | (((b[2] & 0xF8L) >> 3) << 15)
        | ((b[2] & 0x03L) << 13)
        | ((b[3] & 0xFFL) << 5)
        | ((b[4] & 0xF8L) >> 3);
  }
}
