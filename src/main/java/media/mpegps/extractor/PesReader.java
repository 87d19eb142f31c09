/*
 * Carries one elementary stream's parsing state between PES packets. Header bytes go into the
 * scratch buffer, the flags and time read from them decide the payload's timestamp, and the
 * payload goes on to the stream's reader.
 */
package media.mpegps.extractor;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.ElementaryStreamReader;

/** Per-stream state for PES packets: the stream's reader and its header flags and time. */
public final class PesReader {
  public final ElementaryStreamReader pesPayloadReader;
  public final TimestampAdjuster timestampAdjuster;
  /**
   * A fixed 64-byte buffer reused for each packet's header bits, so a header read must fit in 64
   * bytes.
   */
  public final ParsableBitArray pesScratch = new ParsableBitArray(new byte[64]);
  public boolean ptsFlag;
  public boolean dtsFlag;
  public boolean seenFirstDts;
  public long timeUs;

  public PesReader(ElementaryStreamReader pesPayloadReader, TimestampAdjuster timestampAdjuster) {
    this.pesPayloadReader = pesPayloadReader;
    this.timestampAdjuster = timestampAdjuster;
  }
}
