package media.mpegps.extractor;

import android.util.SparseArray;

import b0.I_2;

import app.subtitle.K_2;

/**
 * A parser for MPEG program streams (PS).
 *
 * <p>Reads pack and system headers, measures the duration from the first and last SCR values of
 * the input and passes each PES packet to the reader created for its stream id.
 */
public final class MpegPsExtractor implements M0.o_2 {


  public final PsDurationReader durationReader;
  public final n0.s timestampAdjuster;

  public final n0.n_2 scratch;
  public final SparseArray<PesReader> payloadReaders;

  public boolean hasAudio;
  public boolean hasVideo;
  public long firstTrackPosition;
  public boolean probeLimitReached;

  public M0.q_2 output;

  public Q0.b_2 seeker;
  public boolean seekerCreated;

  public MpegPsExtractor() {
    this.timestampAdjuster = new n0.s(0L);
    this.scratch = new n0.n_2(4096);
    this.payloadReaders = new SparseArray<>();
    this.durationReader = new PsDurationReader(0);
  }

  /**
   * Accepts the input only if it opens with an MPEG-2 pack header with its marker bits set, and
   * another start-code prefix follows the pack stuffing. An MPEG-1 pack header fails the 0xC4 test
   * on byte 4, because those bits must read 01 with marker bit 2 set.
   */
  @Override
  public final boolean e(M0.p_2 input) {
    byte[] scratch = new byte[14];
    M0.l_2 in = (M0.l_2) input;
    in.e(scratch, 0, 14, false);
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

    // The low three bits of byte 13 give 0 to 7 stuffing bytes, which come before the next prefix.
    in.b(scratch[13] & 0x07, false);
    in.e(scratch, 0, 3, false);
    return 0x000001
        == ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | scratch[2] & 0xFF);
  }
  @Override
  public final void release() {}

  @Override
  public final void f(long unusedTimeUs, long timeUs) {
    long storedTimestampUs;
    synchronized (timestampAdjuster) {
      storedTimestampUs = timestampAdjuster.b;
    }
    boolean timestampAdjusterInitializationPending = false;
    // Reset the adjuster if it has no stored timestamp yet, or if its timestamp is set and
    // differs from the seek time.
    timestampAdjusterInitializationPending |= storedTimestampUs == -9_223_372_036_854_775_807L;
    if (!timestampAdjusterInitializationPending) {
      long lastSampleTimestamp = timestampAdjuster.d();
      timestampAdjusterInitializationPending |=
          lastSampleTimestamp != -9_223_372_036_854_775_807L
              && lastSampleTimestamp != 0L
              && lastSampleTimestamp != timeUs;
    }
    if (timestampAdjusterInitializationPending) {
      timestampAdjuster.f(timeUs);
    }
    if (seeker != null) {
      seeker.d(timeUs);
    }
    for (int i = 0; i < payloadReaders.size(); i++) {
      PesReader reader = payloadReaders.valueAt(i);
      reader.seenFirstDts = false;
      reader.pesPayloadReader.seek();
    }
  }

  @Override
  public final void g(M0.q_2 output) {
    this.output = output;
  }

  /**
   * Each call does one step and returns 0 to continue, 1 after storing a wanted byte position in
   * seekPosition, or -1 at the end. With a known length the duration comes first: the last SCR
   * near the end, then the first SCR at the start, then their difference. Only after that are
   * packets parsed.
   */
  @Override
  public final int k(M0.p_2 input, M0.s seekPosition) throws K_2 {
    n0.b_2.k(output);
    M0.l_2 in = (M0.l_2) input;
    long inputLength = in.w;
    if (inputLength != -1 && !durationReader.isDurationReadFinished) {
      n0.n_2 packetBuffer = durationReader.packetBuffer;
      if (durationReader.isLastScrValueRead) {
        // -9_223_372_036_854_775_807L marks an unset SCR, timestamp or duration throughout. A
        // missing SCR at either end finishes without computing a duration.
        if (durationReader.lastScrValue == -9_223_372_036_854_775_807L) {
          durationReader.finishReadDuration(in);
          return 0;
        }
        if (durationReader.isFirstScrValueRead) {
          long firstScrValue = durationReader.firstScrValue;
          if (firstScrValue == -9_223_372_036_854_775_807L) {
            durationReader.finishReadDuration(in);
            return 0;
          }
          n0.s scrTimestampAdjuster = durationReader.scrTimestampAdjuster;
          long minScrPositionUs = scrTimestampAdjuster.b(firstScrValue);
          durationReader.durationUs =
              scrTimestampAdjuster.c(durationReader.lastScrValue) - minScrPositionUs;
          durationReader.finishReadDuration(in);
          return 0;
        }
        // Search the start of the input for the first SCR value.
        int peekBytes = (int) Math.min(20000L, in.w);
        long startPos = in.x;
        if (startPos != 0) {
          seekPosition.a = 0;
          return 1;
        }
        packetBuffer.C(peekBytes);
        in.z = 0;
        in.e(packetBuffer.a, 0, peekBytes, false);
        long firstScr = -9_223_372_036_854_775_807L;
        int limit = packetBuffer.b;
        // Stopping 3 short of the end keeps the 4-byte read at each position inside the buffer.
        int searchLimit = packetBuffer.c - 3;
        for (int searchPosition = limit; searchPosition < searchLimit; searchPosition++) {
          // A pack start code whose SCR cannot be read is passed over and the scan goes on.
          if (PsDurationReader.peekIntAtPosition(searchPosition, packetBuffer.a) == 0x000001BA) {
            packetBuffer.F(searchPosition + 4);
            long scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
            if (scrValue != -9_223_372_036_854_775_807L) {
              firstScr = scrValue;
              break;
            }
          }
        }
        durationReader.firstScrValue = firstScr;
        durationReader.isFirstScrValueRead = true;
        return 0;
      } else {
        // Search the end of the input for the last SCR value.
        int timestampSearchBytes = (int) Math.min(20000L, in.w);
        // Example: a 1,000,000-byte input is searched from byte 980000, and a 5000-byte input from
        // byte 0.
        long searchStartPosition = inputLength - timestampSearchBytes;
        if (in.x != searchStartPosition) {
          seekPosition.a = searchStartPosition;
          return 1;
        }
        packetBuffer.C(timestampSearchBytes);
        in.z = 0;
        in.e(packetBuffer.a, 0, timestampSearchBytes, false);
        long lastScr = -9_223_372_036_854_775_807L;
        int limit = packetBuffer.b;
        // Scanning backward from the last position where 4 bytes fit finds the pack header nearest
        // the end first.
        int searchLimit = packetBuffer.c - 4;
        for (int searchPosition = searchLimit; searchPosition >= limit; searchPosition--) {
          if (PsDurationReader.peekIntAtPosition(searchPosition, packetBuffer.a) == 0x000001BA) {
            packetBuffer.F(searchPosition + 4);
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

    // seekerCreated makes this run once, even when no seeker results.
    if (!seekerCreated) {
      seekerCreated = true;
      // A seeker is built only for a known duration; otherwise the output gets an M0.t_2 made from
      // the unset duration.
      if (durationReader.durationUs != -9_223_372_036_854_775_807L) {
        seeker =
            new Q0.b_2(
                new M0.e_2(0),
                new I_2(durationReader.scrTimestampAdjuster),
                durationReader.durationUs,
                durationReader.durationUs + 1,
                0,
                inputLength,
                188,
                1000);
        output.b(seeker.a);
      } else {
        output.b(new M0.t_2(durationReader.durationUs));
      }
    }

    // While the seeker's c field is set, each step is left to the seeker and no packets are
    // parsed.
    if (seeker != null && seeker.c != null) {
      return seeker.b(in, seekPosition);
    }
    in.z = 0;
    long nextStartCodePosition = (inputLength != -1) ? inputLength - in.f() : -1;
    // With a known length, fewer than 4 bytes left cannot hold a start code, so reading ends.
    if (nextStartCodePosition != -1 && nextStartCodePosition < 4) {
      return -1;
    }
    if (!in.e(scratch.a, 0, 4, true)) {
      return -1;
    }
    scratch.F(0);
    int nextStartCode = scratch.g();
    // 0x000001B9 is the program end code, which ends the stream.
    if (nextStartCode == 0x000001B9) {
      return -1;
    } else if (nextStartCode == 0x000001BA) {
      // Byte 9 of these ten is byte 13 of the pack header, after its 4-byte start code. Example: 3
      // stuffing bytes give a skip of 17.
      in.e(scratch.a, 0, 10, false);
      scratch.F(9);
      int packStuffingLength = scratch.t() & 0x07;
      // Skip the pack header and its stuffing bytes.
      in.j(packStuffingLength + 14);
      return 0;
    } else if (nextStartCode == 0x000001BB) {
      in.e(scratch.a, 0, 2, false);
      scratch.F(0);
      // The 2-byte length leaves out the start code and the length field itself, hence the added
      // 6. A length of 12 skips 18 bytes.
      int systemHeaderLength = scratch.z() + 6;
      // Skip the header.
      in.j(systemHeaderLength);
      return 0;
    } else if ((nextStartCode & ~0xFF) >> 8 != 1) {
      // Skip the byte and continue by scanning another startCodePrefixAndId.
      in.j(1);
      return 0;
    } else {
      int streamId = nextStartCode & 0xFF;
      PesReader payloadReader;

      // A packet of elementary stream data.
      payloadReader = payloadReaders.get(streamId);
      // Readers are created only until the probe limit. After it, packets of streams without a
      // reader are skipped whole.
      if (!probeLimitReached) {
        if (payloadReader == null) {
          ElementaryStreamReader elementaryStreamReader = null;
          // 0xBD is private stream 1, 0xC0 to 0xDF are audio and 0xE0 to 0xEF are video; other ids
          // get no reader.
          if (streamId == 0xBD) {
            elementaryStreamReader = new PrivateStreamReader();
            hasAudio = true;
            firstTrackPosition = in.x;
          } else if ((nextStartCode & 0xE0) == 0xC0) {
            elementaryStreamReader = new AudioStreamReader(null, 0);
            hasAudio = true;
            firstTrackPosition = in.x;
          } else if ((nextStartCode & 0xF0) == 0xE0) {
            elementaryStreamReader = new VideoStreamReader(null);
            hasVideo = true;
            firstTrackPosition = in.x;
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
        if (in.x > limit) {
          probeLimitReached = true;
          output.k();
        }
      }

      // Read the packet length.
      in.e(scratch.a, 0, 2, false);
      scratch.F(0);
      // As with the system header, the 6 covers the start code and the length field. A field of
      // 2000 means 2006 bytes.
      int pesLength = scratch.z() + 6;

      if (payloadReader == null) {
        // Skip the rest of the packet.
        in.j(pesLength);
      } else {
        // Read the whole packet.
        scratch.C(pesLength);
        in.a(scratch.a, 0, pesLength, false);
        // Skip the start code and PES length.
        scratch.F(6);
        M0.I_2 esBuffer = payloadReader.pesScratch;
        // Read optional PES headers and data.
        scratch.e(0, esBuffer.d, 3);
        esBuffer.p(0);
        esBuffer.s(8);
        payloadReader.ptsFlag = esBuffer.h();
        payloadReader.dtsFlag = esBuffer.h();
        esBuffer.s(6);
        int optionalBytesRemaining = esBuffer.i(8);

        scratch.e(0, esBuffer.d, optionalBytesRemaining);
        esBuffer.p(0);
        // Packets without a PTS are passed on with time 0.
        payloadReader.timeUs = 0L;
        if (payloadReader.ptsFlag) {
          esBuffer.s(4);
          // The 33-bit PTS is stored as 3, 15 and 15 bits, each followed by a marker bit that is
          // skipped. The middle part shifted by 15 still fits in an int, since it has only 30
          // bits.
          long pts = (long) esBuffer.i(3) << 30;
          esBuffer.s(1);
          pts |= esBuffer.i(15) << 15;
          esBuffer.s(1);
          pts |= esBuffer.i(15);
          esBuffer.s(1);

          // Only the first DTS after the reader is created or after a seek reaches the adjuster.
          if (!payloadReader.seenFirstDts && payloadReader.dtsFlag) {
            // Read the DTS once to initialize the timestamp adjuster.
            esBuffer.s(4);
            long dts = (long) esBuffer.i(3) << 30;
            esBuffer.s(1);
            dts |= esBuffer.i(15) << 15;
            esBuffer.s(1);
            dts |= esBuffer.i(15);
            esBuffer.s(1);
            payloadReader.timestampAdjuster.b(dts);
            payloadReader.seenFirstDts = true;
          }
          payloadReader.timeUs = payloadReader.timestampAdjuster.b(pts);
        }

        long pesTimeUs = payloadReader.timeUs;
        ElementaryStreamReader elementaryStreamReader = payloadReader.pesPayloadReader;
        elementaryStreamReader.packetStarted(4, pesTimeUs);
        elementaryStreamReader.consume(scratch);
        elementaryStreamReader.packetFinished();
        scratch.E(scratch.a.length);
      }
      return 0;
    }
  }

}
