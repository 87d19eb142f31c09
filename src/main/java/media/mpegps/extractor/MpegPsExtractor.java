/*
 * Parses an MPEG program stream into tracks. While the input length is known, read first measures
 * the duration: it seeks to the tail and then the head of the input to find pack SCR values. It
 * then builds the seek map once, and afterwards handles one start code per call. Pack and system
 * headers are skipped, and each PES packet is routed by stream id to a PesReader whose elementary
 * stream reader was created during the probing window. All PesReaders share one TimestampAdjuster;
 * seek may reset it, and each reader's first DTS anchors its later PTS values. init must run
 * before read, which asserts the output is set.
 */
package media.mpegps.extractor;

import android.util.SparseArray;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.Ac3Reader;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.H262Reader;
import androidx.media3.extractor.ts.MpegAudioReader;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

import b0.I_2;

import java.io.IOException;

/**
 * A parser for MPEG program streams (PS).
 *
 * <p>Reads pack and system headers, measures the duration from the first and last SCR values of
 * the input and passes each PES packet to the reader created for its stream id.
 */
public final class MpegPsExtractor implements Extractor {


  /**
   * Keeps the SCR search state and results between read calls; durationUs is assigned in this
   * class only when both a first and a last SCR were found.
   */
  public final PsDurationReader durationReader;
  /**
   * Passed to every PesReader, so the PTS values of all streams are mapped onto one time base.
   */
  public final TimestampAdjuster timestampAdjuster;

  /**
   * Reused for 4-byte start codes and header fields and, after reset(pesLength), for a whole PES
   * packet; its limit is set back to the array length after each packet.
   */
  public final ParsableByteArray scratch;
  /**
   * One PesReader per stream id; entries are added only until probeLimitReached, so ids first seen
   * later are skipped.
   */
  public final SparseArray<PesReader> payloadReaders;

  public boolean hasAudio;
  public boolean hasVideo;
  /**
   * Set to the input position each time a track is created, so it always holds the newest track's
   * position.
   */
  public long firstTrackPosition;
  /**
   * Once true, no further tracks are created, and output.endTracks has been called exactly once.
   */
  public boolean probeLimitReached;

  public ExtractorOutput output;

  /**
   * Non-null only when the duration was known at the moment the seek map was chosen.
   */
  public Q0.b_2 seeker;
  /**
   * Guards the seek-map decision so output.seekMap is called once per extractor.
   */
  public boolean seekerCreated;

  public MpegPsExtractor() {
    this.timestampAdjuster = new TimestampAdjuster(0L);
    this.scratch = new ParsableByteArray(4096);
    this.payloadReaders = new SparseArray<>();
    this.durationReader = new PsDurationReader();
  }

  /**
   * Accepts the input only if the first 14 bytes form a pack header with the expected marker bits
   * and a 00 00 01 prefix follows the pack stuffing. Example: byte 13 = 0xF9 gives 1 stuffing
   * byte, so the prefix is checked at bytes 15 to 17.
   */
  @Override
  public final boolean sniff(ExtractorInput input) throws IOException {
    byte[] scratch = new byte[14];
    ExtractorInput in = input;
    in.peekFully(scratch, 0, 14, false);
    // Verify start code and marker bits.
    if (0x000001BA != ((scratch[0] & 0xFF) << 24
        | (scratch[1] & 0xFF) << 16
        | (scratch[2] & 0xFF) << 8
        | (scratch[3] & 0xFF))) {
      return false;
    }
    if ((scratch[4] & 0xC4) != 0x44
        || (scratch[6] & 0x04) != 0x04
        || (scratch[8] & 0x04) != 0x04
        || (scratch[9] & 0x01) != 0x01
        || (scratch[12] & 0x03) != 0x03) {
      return false;
    }

    // The peek position already stands at 14, so this skips the stuffing bytes; their count is the
    // low 3 bits of byte 13, from 0 to 7.
    in.advancePeekPosition(scratch[13] & 0x07, false);
    in.peekFully(scratch, 0, 3, false);
    return 0x000001
        == ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | scratch[2] & 0xFF);
  }
  @Override
  public final void release() {}

  /**
   * Resets the shared adjuster to timeUs when it has no offset yet, or when its first sample
   * timestamp is set, non-zero and not equal to timeUs. It then passes the target to the seeker,
   * if there is one, and clears each reader's DTS state.
   */
  @Override
  public final void seek(long unusedTimeUs, long timeUs) {
    long storedTimestampUs;
    // The offset is read under the adjuster's own lock.
    synchronized (timestampAdjuster) {
      storedTimestampUs = timestampAdjuster.getTimestampOffsetUs();
    }
    boolean timestampAdjusterInitializationPending = false;
    // Reset the adjuster if it has no stored timestamp yet, or if its timestamp is set and
    // differs from the seek time.
    timestampAdjusterInitializationPending |= storedTimestampUs == -9_223_372_036_854_775_807L;
    if (!timestampAdjusterInitializationPending) {
      long lastSampleTimestamp = timestampAdjuster.getFirstSampleTimestampUs();
      timestampAdjusterInitializationPending |=
          lastSampleTimestamp != -9_223_372_036_854_775_807L
              && lastSampleTimestamp != 0L
              && lastSampleTimestamp != timeUs;
    }
    if (timestampAdjusterInitializationPending) {
      timestampAdjuster.reset(timeUs);
    }
    if (seeker != null) {
      seeker.setSeekTargetUs(timeUs);
    }
    // Clearing seenFirstDts makes the next packet that carries a DTS seed the adjuster again
    // before its PTS is mapped.
    for (int i = 0; i < payloadReaders.size(); i++) {
      PesReader reader = payloadReaders.valueAt(i);
      reader.seenFirstDts = false;
      reader.pesPayloadReader.seek();
    }
  }

  @Override
  public final void init(ExtractorOutput output) {
    this.output = output;
  }

  /**
   * Returns 0 to be called again, 1 after setting seekPosition.position to request a jump, and -1
   * at end of input or at a program end code. Duration measurement takes its own calls: tail
   * search, then head search, then computing durationUs.
   */
  @Override
  public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkStateNotNull(output);
    ExtractorInput in = input;
    long inputLength = in.getLength();
    // When the length is unknown (-1), the whole duration phase is skipped and durationUs is never
    // assigned here.
    if (inputLength != -1 && !durationReader.isDurationReadFinished) {
      ParsableByteArray packetBuffer = durationReader.packetBuffer;
      if (durationReader.isLastScrValueRead) {
        if (durationReader.lastScrValue == -9_223_372_036_854_775_807L) {
          // A missing last SCR ends the measurement without a duration; the head is never
          // searched.
          durationReader.finishReadDuration(in);
          return 0;
        }
        if (durationReader.isFirstScrValueRead) {
          long firstScrValue = durationReader.firstScrValue;
          if (firstScrValue == -9_223_372_036_854_775_807L) {
            durationReader.finishReadDuration(in);
            return 0;
          }
          TimestampAdjuster scrTimestampAdjuster = durationReader.scrTimestampAdjuster;
          // Both SCRs go through the same SCR adjuster, so durationUs = adjusted(last) -
          // adjusted(first). Example: a first SCR of 90000 and a last of 990000 ticks at 90 kHz
          // differ by 900000 ticks, which is 10 s.
          long minScrPositionUs = scrTimestampAdjuster.adjustTsTimestamp(firstScrValue);
          durationReader.durationUs =
              scrTimestampAdjuster.adjustTsTimestampGreaterThanPreviousTimestamp(durationReader.lastScrValue) - minScrPositionUs;
          durationReader.finishReadDuration(in);
          return 0;
        }
        // Search the start of the input for the first SCR value.
        int peekBytes = (int) Math.min(20000L, in.getLength());
        long startPos = in.getPosition();
        // The head search needs the read position at 0, so the call only requests a seek there and
        // the search runs on the next call.
        if (startPos != 0) {
          seekPosition.position = 0;
          return 1;
        }
        packetBuffer.reset(peekBytes);
        in.resetPeekPosition();
        in.peekFully(packetBuffer.getData(), 0, peekBytes, false);
        long firstScr = -9_223_372_036_854_775_807L;
        int limit = packetBuffer.getPosition();
        // The last position tried is limit - 4, so the 4-byte start code compared at each position
        // lies inside the peeked data.
        int searchLimit = packetBuffer.limit() - 3;
        for (int searchPosition = limit; searchPosition < searchLimit; searchPosition++) {
          // A pack whose SCR can't be read yields the unset marker, and the scan moves on to the
          // next pack.
          if (PsDurationReader.peekIntAtPosition(searchPosition, packetBuffer.getData()) == 0x000001BA) {
            packetBuffer.setPosition(searchPosition + 4);
            long scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
            if (scrValue != -9_223_372_036_854_775_807L) {
              firstScr = scrValue;
              break;
            }
          }
        }
        // Stored even when no SCR was found; the next call then finishes without a duration.
        durationReader.firstScrValue = firstScr;
        durationReader.isFirstScrValueRead = true;
        return 0;
      } else {
        // Search the end of the input for the last SCR value.
        int timestampSearchBytes = (int) Math.min(20000L, in.getLength());
        long searchStartPosition = inputLength - timestampSearchBytes;
        // Until the read position equals the window start, the call only requests a seek there.
        if (in.getPosition() != searchStartPosition) {
          seekPosition.position = searchStartPosition;
          return 1;
        }
        packetBuffer.reset(timestampSearchBytes);
        in.resetPeekPosition();
        in.peekFully(packetBuffer.getData(), 0, timestampSearchBytes, false);
        long lastScr = -9_223_372_036_854_775_807L;
        int limit = packetBuffer.getPosition();
        int searchLimit = packetBuffer.limit() - 4;
        // Scans backwards from the last position where 4 bytes fit, so the SCR found is the last
        // readable one in the window.
        for (int searchPosition = searchLimit; searchPosition >= limit; searchPosition--) {
          if (PsDurationReader.peekIntAtPosition(searchPosition, packetBuffer.getData()) == 0x000001BA) {
            packetBuffer.setPosition(searchPosition + 4);
            long scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
            if (scrValue != -9_223_372_036_854_775_807L) {
              lastScr = scrValue;
              break;
            }
          }
        }
        durationReader.lastScrValue = lastScr;
        durationReader.isLastScrValueRead = true;
        return 0;
      }
    }

    // Reached only when the length is unknown or isDurationReadFinished is set, so durationUs no
    // longer changes after this point.
    if (!seekerCreated) {
      seekerCreated = true;
      // A seeker is built only for a known duration; otherwise the output gets an unseekable map made from
      // the unset duration.
      if (durationReader.durationUs != -9_223_372_036_854_775_807L) {
        seeker =
            new Q0.b_2(
                new BinarySearchSeeker.DefaultSeekTimestampConverter(),
                new I_2(durationReader.scrTimestampAdjuster),
                durationReader.durationUs,
                0,
                durationReader.durationUs + 1,
                0,
                inputLength,
                188,
                1000);
        output.seekMap(seeker.getSeekMap());
      } else {
        output.seekMap(new SeekMap.Unseekable(durationReader.durationUs));
      }
    }

    // While the seeker is seeking, each step is left to the seeker and no packets are
    // parsed.
    if (seeker != null && seeker.isSeeking()) {
      // The seeker's result is returned directly as this call's result.
      return seeker.handlePendingSeek(in, seekPosition);
    }
    in.resetPeekPosition();
    // The count of bytes left after the read position; fewer than 4 can't hold a start code, so
    // reading ends.
    long nextStartCodePosition = (inputLength != -1) ? inputLength - in.getPeekPosition() : -1;
    if (nextStartCodePosition != -1 && nextStartCodePosition < 4) {
      return -1;
    }
    // With allowEndOfInput true, peekFully returns false at end of input instead of throwing, and
    // reading ends.
    if (!in.peekFully(scratch.getData(), 0, 4, true)) {
      return -1;
    }
    scratch.setPosition(0);
    int nextStartCode = scratch.readInt();
    if (nextStartCode == 0x000001B9) {
      return -1;
    } else if (nextStartCode == 0x000001BA) {
      // The peek position is already 4, so scratch[0..9] hold pack bytes 4 to 13 and index 9 is
      // byte 13. Example: 0xFA there gives 2 stuffing bytes, so 16 bytes are skipped.
      in.peekFully(scratch.getData(), 0, 10, false);
      scratch.setPosition(9);
      int packStuffingLength = scratch.readUnsignedByte() & 0x07;
      // Skip the pack header and its stuffing bytes.
      in.skipFully(packStuffingLength + 14);
      return 0;
    } else if (nextStartCode == 0x000001BB) {
      // These 2 bytes follow the 4 already peeked and hold the header length; adding 6 covers the
      // start code and the length field, so a length of 12 skips 18 bytes.
      in.peekFully(scratch.getData(), 0, 2, false);
      scratch.setPosition(0);
      int systemHeaderLength = scratch.readUnsignedShort() + 6;
      // Skip the header.
      in.skipFully(systemHeaderLength);
      return 0;
    } else if ((nextStartCode & ~0xFF) >> 8 != 1) {
      // Skip the byte and continue by scanning another startCodePrefixAndId.
      in.skipFully(1);
      return 0;
    } else {
      // The low byte of the start code selects the reader.
      int streamId = nextStartCode & 0xFF;
      PesReader payloadReader;

      // A packet of elementary stream data.
      payloadReader = payloadReaders.get(streamId);
      if (!probeLimitReached) {
        if (payloadReader == null) {
          ElementaryStreamReader elementaryStreamReader = null;
          // 0xBD gets the AC-3 reader, 0xC0 to 0xDF MPEG audio and 0xE0 to 0xEF H.262 video; other
          // ids get no reader and their packets are skipped. Example: 0x1C5 & 0xE0 = 0xC0, so it
          // is audio.
          if (streamId == 0xBD) {
            elementaryStreamReader = new Ac3Reader();
            hasAudio = true;
            firstTrackPosition = in.getPosition();
          } else if ((nextStartCode & 0xE0) == 0xC0) {
            elementaryStreamReader = new MpegAudioReader(null, 0);
            hasAudio = true;
            firstTrackPosition = in.getPosition();
          } else if ((nextStartCode & 0xF0) == 0xE0) {
            elementaryStreamReader = new H262Reader();
            hasVideo = true;
            firstTrackPosition = in.getPosition();
          }
          if (elementaryStreamReader != null) {
            TrackIdGenerator idGenerator = new TrackIdGenerator(streamId, 256);
            elementaryStreamReader.createTracks(output, idGenerator);
            payloadReader = new PesReader(elementaryStreamReader, timestampAdjuster);
            payloadReaders.put(streamId, payloadReader);
          }
        }
        // Stop probing for new tracks 8192 bytes after the last track once both audio and video
        // were found, otherwise after the first 1 MiB.
        long limit = (hasAudio && hasVideo) ? firstTrackPosition + 8192 : 1 << 20;
        // endTracks is sent the first time the position passes the limit, and never again because
        // the flag stops this block.
        if (in.getPosition() > limit) {
          probeLimitReached = true;
          output.endTracks();
        }
      }

      // Read the packet length.
      in.peekFully(scratch.getData(), 0, 2, false);
      scratch.setPosition(0);
      // The 2 bytes after the start code give the rest of the packet's length; adding 6 covers the
      // start code and length field, so 2028 gives a 2034-byte packet.
      int pesLength = scratch.readUnsignedShort() + 6;

      if (payloadReader == null) {
        // Skip the rest of the packet.
        in.skipFully(pesLength);
      } else {
        // Read the whole packet.
        scratch.reset(pesLength);
        // The packet is read in full here, whatever the reader later takes from it.
        in.readFully(scratch.getData(), 0, pesLength, false);
        // Skip the start code and PES length.
        scratch.setPosition(6);
        ParsableBitArray esBuffer = payloadReader.pesScratch;
        // Read optional PES headers and data.
        scratch.readBytes(esBuffer.data, 0, 3);
        esBuffer.setPosition(0);
        esBuffer.skipBits(8);
        payloadReader.ptsFlag = esBuffer.readBit();
        payloadReader.dtsFlag = esBuffer.readBit();
        esBuffer.skipBits(6);
        int optionalBytesRemaining = esBuffer.readBits(8);

        // Reading the optional bytes leaves scratch at the start of the payload, which is exactly
        // what consume receives.
        scratch.readBytes(esBuffer.data, 0, optionalBytesRemaining);
        esBuffer.setPosition(0);
        // A packet without a PTS is timed at 0.
        payloadReader.timeUs = 0L;
        if (payloadReader.ptsFlag) {
          // The 33-bit PTS is assembled from 3 + 15 + 15 bits, with a 4-bit prefix and a marker
          // bit after each part; the int shift by 15 is safe because it yields at most 30 bits.
          esBuffer.skipBits(4);
          long pts = (long) esBuffer.readBits(3) << 30;
          esBuffer.skipBits(1);
          pts |= esBuffer.readBits(15) << 15;
          esBuffer.skipBits(1);
          pts |= esBuffer.readBits(15);
          esBuffer.skipBits(1);

          // The DTS is read only for the reader's first packet with both flags since creation or
          // the last seek; it seeds the adjuster. Later DTS fields stay unread because only the
          // PTS in front of them is needed.
          if (!payloadReader.seenFirstDts && payloadReader.dtsFlag) {
            // Read the DTS once to initialize the timestamp adjuster.
            esBuffer.skipBits(4);
            long dts = (long) esBuffer.readBits(3) << 30;
            esBuffer.skipBits(1);
            dts |= esBuffer.readBits(15) << 15;
            esBuffer.skipBits(1);
            dts |= esBuffer.readBits(15);
            esBuffer.skipBits(1);
            payloadReader.timestampAdjuster.adjustTsTimestamp(dts);
            payloadReader.seenFirstDts = true;
          }
          payloadReader.timeUs = payloadReader.timestampAdjuster.adjustTsTimestamp(pts);
        }

        long pesTimeUs = payloadReader.timeUs;
        ElementaryStreamReader elementaryStreamReader = payloadReader.pesPayloadReader;
        // Each PES packet is handed over as one complete unit: it is started with its time, the
        // payload is fed to the reader and the packet is finished.
        elementaryStreamReader.packetStarted(pesTimeUs, 4);
        elementaryStreamReader.consume(scratch);
        elementaryStreamReader.packetFinished(false);
        // reset(pesLength) narrowed the limit to the packet, so it is widened back for the next
        // header peeks.
        scratch.setLimit(scratch.getData().length);
      }
      return 0;
    }
  }

}
