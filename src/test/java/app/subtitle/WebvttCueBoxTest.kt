/*
 * Robolectric test that builds WebVTT-in-MP4 boxes by hand and checks that SubtitleSink(5) parses
 * them into a single cue with its text and line setting.
 */
package app.subtitle

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class WebvttCueBoxTest {
  /**
   * Each box is a 4-byte big-endian size that counts its own 8-byte header, then a 4-character
   * type, then the payload followed by the children. For example, sttg with "line:10%" is 8 + 8 =
   * 16 bytes.
   */
  private fun box(type: String, vararg children: ByteArray, payload: String = ""): ByteArray {
    val body = children.fold(payload.toByteArray()) { a, c -> a + c }
    val out = ByteArrayOutputStream()
    DataOutputStream(out).apply { writeInt(8 + body.size); writeBytes(type); write(body) }
    return out.toByteArray()
  }

  @Test
  fun cueBoxGivesTextAndSettings() {
    val data = box("vtte") +
      box("vttc", box("sttg", payload = "line:10%"), box("payl", payload = " <b>Hi</b> &amp; bye\n"))
    val out = ArrayList<CuesWithTiming>()
    SubtitleSink(5).parse(data, 0, data.size, SubtitleParser.OutputOptions.allCues()) { out.add(it) }

    val cues = out.single().cues
    assertEquals(1, cues.size)
    // Tags are stripped, &amp; is decoded, and the surrounding whitespace and newline are trimmed.
    assertEquals("Hi & bye", cues[0].text.toString())
    // line:10% becomes the fraction 0.1, with a line type of LINE_TYPE_FRACTION.
    assertEquals(0.1f, cues[0].line, 1e-6f)
    assertEquals(Cue.LINE_TYPE_FRACTION, cues[0].lineType)
  }
}
