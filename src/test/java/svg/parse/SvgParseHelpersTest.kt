/*
 * Exercises the SVG parsing helpers and the Coil decoder factory under Robolectric, which supplies
 * the application context that Coil's Options and ImageLoader take.
 */
package svg.parse

import androidx.compose.ui.graphics.vector.PathNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import image.svg.SvgDecoderFactory
import okio.Buffer
import okio.FileSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SvgParseHelpersTest {
  @Test
  fun closedTrianglePathGivesMoveTwoLinesAndClose() {
    // The path starts at the move point (1,2), each following x,y pair becomes a LineTo, and Close
    // ends it, so two pairs give a triangle.
    val nodes = closedLinePathNodes(moveToPath(1f, 2f), 10f, 2f, 5f, 8f)

    assertEquals(
        listOf(PathNode.MoveTo(1f, 2f), PathNode.LineTo(10f, 2f), PathNode.LineTo(5f, 8f), PathNode.Close), nodes)
    assertEquals(9, parseUnit("percent"))
    assertEquals(2, parseGradientSpread("reflect"))
    assertEquals(SvgAttribute.stroke_width, SvgAttribute.fromName("stroke-width"))
  }

  @Test
  fun decoderFactoryTakesSvgMarkupOnly() {
    val options = Options(ApplicationProvider.getApplicationContext())
    // Wraps the markup in an in-memory Okio buffer as a memory-sourced fetch result and asks the
    // factory for a decoder, which may be null.
    fun decoder(text: String) = SvgDecoderFactory().create(
        SourceFetchResult(ImageSource(Buffer().writeUtf8(text), FileSystem.SYSTEM), null, DataSource.MEMORY),
        options, coil3.ImageLoader(options.context))

    assertNotNull(decoder("<?xml version=\"1.0\"?><svg viewBox=\"0 0 4 4\"/>"))
    // HTML markup gets null, so the factory declines anything that is not SVG.
    assertNull(decoder("<html><body/></html>"))
  }
}
