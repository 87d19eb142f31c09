/*
 * Robolectric tests of two Media3 audio processors. One checks that TempoPitchProcessor at speed 2
 * halves a tone's length but keeps its pitch; the other checks that PcmEncodingConverter widens
 * 8-bit samples to 16-bit.
 */
package audio.processing

import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AudioProcessingTest {
  @Test
  fun toneAtDoubleSpeedKeepsItsPitch() {
    val rate = 44100
    // One second of mono 16-bit audio needs 2 bytes per sample.
    val input = ByteBuffer.allocateDirect(rate * 2).order(ByteOrder.nativeOrder())
    // A 440 Hz sine wave with amplitude 16000, well inside the 16-bit range.
    for (i in 0 until rate) input.putShort((sin(2 * PI * 440 * i / rate) * 16000).toInt().toShort())
    input.flip()
    val processor = TempoPitchProcessor()
    processor.reset()
    processor.speed = 2f
    processor.configure(AudioFormat(rate, 1, 2))
    // flush applies the configured format before any input is queued.
    processor.flush()

    processor.queueInput(input)
    processor.queueEndOfStream()
    val out = processor.getOutput().asShortBuffer()
    val samples = ShortArray(out.remaining()).also { out.get(it) }

    // At speed 2 the 44100 input samples should shrink to about 22050, within 2%.
    assertEquals(rate / 2.0, samples.size.toDouble(), rate * 0.02)
    // Each upward zero crossing marks one cycle, so dividing the count by the output length in
    // seconds gives the frequency.
    val crossings = (1 until samples.size).count { samples[it - 1] < 0 && samples[it] >= 0 }
    assertEquals(440.0, crossings / (samples.size.toDouble() / rate), 15.0)
    assertEquals(true, processor.isEnded)
  }

  @Test
  fun eightBitPcmBecomesSixteenBit() {
    val converter = PcmEncodingConverter()
    // Encoding 3 is Media3's C.ENCODING_PCM_8BIT.
    converter.configure(AudioFormat(8000, 1, 3))
    converter.flush()

    converter.queueInput(ByteBuffer.wrap(byteArrayOf(0, 0x80.toByte(), 0xFF.toByte())))
    val out = converter.getOutput().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()

    // Unsigned 8-bit samples are shifted by -128 and scaled by 256: 0 becomes -32768, 0x80 becomes
    // 0, and 0xFF becomes 127 × 256 = 32512.
    assertArrayEquals(shortArrayOf(-32768, 0, 32512), ShortArray(out.remaining()).also { out.get(it) })
  }
}
