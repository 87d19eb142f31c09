/*
 * Feeds MpegPsExtractor a small hand-built MPEG program stream held in a byte array, then checks
 * the audio format, the sample timestamps and the seek map it reports. Stub ExtractorOutput and
 * TrackOutput objects record what the extractor emits. The read loop reopens the input at the
 * requested position whenever the extractor asks for a seek.
 */
package media.mpegps.extractor

import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MpegPsExtractorTest {
  /**
   * Builds a byte array from ints, keeping the low eight bits of each.
   */
  private fun b(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

  /**
   * Pack header whose clock reference s, counted in 90 kHz ticks, is split across bytes by the
   * shifts.
   */
  private fun pack(s: Long) = b(0, 0, 1, 0xBA,
      0x44 or ((s shr 30).toInt() and 7 shl 3) or ((s shr 28).toInt() and 3), (s shr 20).toInt() and 0xFF,
      ((s shr 15).toInt() and 0x1F shl 3) or 4 or ((s shr 13).toInt() and 3), (s shr 5).toInt() and 0xFF,
      ((s and 0x1F).toInt() shl 3) or 4, 1, 0x01, 0x89, 0xC3, 0xF8)

  /**
   * PES packet carrying one audio frame with presentation timestamp p. The frame is four header
   * bytes plus 413 zeros, 417 bytes in all. The length field counts the 8 bytes of flags and
   * timestamp that follow it plus the frame, so it holds 425, written high byte first.
   */
  private fun pes(p: Long): ByteArray {
    val frame = b(0xFF, 0xFB, 0x90, 0) + ByteArray(413)
    val length = 8 + frame.size
    return b(0, 0, 1, 0xC0, length shr 8, length and 0xFF, 0x80, 0x80, 5,
        0x21 or ((p shr 30).toInt() and 7 shl 1), (p shr 22).toInt() and 0xFF, ((p shr 15).toInt() and 0x7F shl 1) or 1,
        (p shr 7).toInt() and 0xFF, ((p and 0x7F).toInt() shl 1) or 1) + frame
  }

  @Test
  fun packSystemHeaderAndTwoPesPacketsGiveTwoAudioSamples() {
    // Laid out as a pack at 0, a system header whose length field says 9 bytes follow, two audio
    // PES packets at 9000 and 99000, a second pack at 90000 and then a final start code.
    val stream = pack(0) + b(0, 0, 1, 0xBB, 0, 9, 0x80, 0, 1, 4, 0xE1, 0xFF, 0xC0, 0xC0, 0x20) +
        pes(9000) + pes(99000) + pack(90000) + b(0, 0, 1, 0xB9)
    val times = mutableListOf<Long>()
    var format: Format? = null
    var seekMap: SeekMap? = null
    val track = object : TrackOutput {
      override fun format(f: Format) { format = f }
      // Sample bytes are read and dropped; only the format and the timestamps are recorded.
      override fun sampleData(input: DataReader, length: Int, allowEnd: Boolean, part: Int) =
          input.read(ByteArray(length), 0, length)
      override fun sampleData(data: ParsableByteArray, length: Int, part: Int) = data.skipBytes(length)
      override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, crypto: TrackOutput.CryptoData?) {
        times += timeUs
      }
    }
    val extractor = MpegPsExtractor()
    extractor.init(object : ExtractorOutput {
      override fun track(id: Int, type: Int) = track
      override fun endTracks() {}
      override fun seekMap(map: SeekMap) { seekMap = map }
    })
    // Fresh input starting at byte offset at, which reports that offset as its position and the
    // whole stream's size as its length.
    fun input(at: Long) = DefaultExtractorInput(
        stream.inputStream(at.toInt(), stream.size)::read, at, stream.size.toLong())

    assertTrue(extractor.sniff(input(0)))
    val holder = PositionHolder()
    var current = input(0)
    // A read result of -1 ends the loop. A result of 1 asks for a seek to holder.position, so the
    // input is reopened there, and 0 simply reads on.
    while (true) {
      when (extractor.read(current, holder)) {
        -1 -> break
        1 -> current = input(holder.position)
      }
    }

    assertEquals("audio/mpeg", format!!.sampleMimeType)
    // Timestamps are relative to the first one: 9000 becomes 0, and 99000 is 90000 ticks later,
    // which is 1_000_000 µs at 90 kHz.
    assertEquals(listOf(0L, 1_000_000L), times)
    // The duration comes from the packs' clock references: 90000 minus 0 ticks is one second.
    assertEquals(1_000_000L, seekMap!!.durationUs)
  }
}
