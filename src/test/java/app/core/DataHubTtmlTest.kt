/*
 * Builds a small TTML tree by hand and checks how DataHub turns it into timed cues. It checks the
 * times where the text changes, the index of the next change, and the cue shown at a given time.
 * That cue must carry its region's placement and its style's bold span.
 */
package app.core

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.media3.common.text.Cue
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import ttml.TextNode
import ttml.TextRegion
import ttml.TextStyle

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DataHubTtmlTest {
  @Test
  fun paragraphShownInItsRegionWithStyledSpan() {
    val p1 = TextNode("p", null, 1_000_000, 2_000_000, region = "r1")
      .addChild(TextNode("span", null, styleIds = arrayOf("s1")).addChild(TextNode(null, "Hello")))
      .addChild(TextNode("br", null)).addChild(TextNode(null, "world  "))
    val p2 = TextNode("p", null, 2_000_000, 3_000_000, region = "r1").addChild(TextNode(null, "Next"))
    val root = TextNode("body", null).addChild(TextNode("div", null).addChild(p1).addChild(p2))
    val regions = hashMapOf("r1" to TextRegion("r1", position = 0.5f, line = 0.8f, lineType = Cue.LINE_TYPE_FRACTION))
    val hub = DataHub(root, hashMapOf("s1" to TextStyle(bold = true)), regions, HashMap<String, String>())

    // The two paragraphs give three distinct times, 1_000_000, 2_000_000 and 3_000_000. The next
    // one after 1_500_000 is index 1, and none follows 3_000_000.
    assertEquals(3, hub.eventCount())
    assertEquals(1, hub.nextEventIndex(1_500_000))
    assertEquals(-1, hub.nextEventIndex(3_000_000))
    val cues = hub.buildItemsFor(1_500_000)
    assertEquals(1, cues.size)
    val text = cues[0].text as Spanned
    // The br becomes a newline, and the trailing spaces of "world  " are dropped.
    assertEquals("Hello\nworld", text.toString())
    assertEquals(0.8f, cues[0].line, 0f)
    assertEquals(0.5f, cues[0].position, 0f)
    val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
    assertEquals(Typeface.BOLD, bold.style)
    // The span ends at 5 because it covers only "Hello".
    assertEquals(5, text.getSpanEnd(bold))
  }
}
