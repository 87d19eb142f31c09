/*
 * Checks that EmojiSpan sizes an emoji from its stored metadata to the paint's line height, using
 * a hand-written flatbuffer for one emoji. Native graphics mode lets the paint report real font
 * metrics, and the test asserts the line height is above zero so the expected width cannot
 * collapse to zero.
 */
package app.ads

import android.graphics.Paint
import android.text.TextPaint
import androidx.test.ext.junit.runners.AndroidJUnit4
import emojidata.EmojiTable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import metadata.Root
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmojiSpanTest {
  /** Flatbuffer: a list of one emoji U+1F600 stored 72 wide and 70 high. */
  private fun metadata(): ByteBuffer {
    val b = ByteBuffer.allocate(88).order(ByteOrder.LITTLE_ENDIAN)
    b.putInt(0, 20)
    listOf(8, 8, 0, 4).forEachIndexed { i, v -> b.putShort(8 + 2 * i, v.toShort()) }
    b.putInt(20, 12).putInt(24, 8).putInt(32, 1).putInt(36, 24)
    listOf(18, 16, 4, 0, 0, 0, 8, 10, 12).forEachIndexed { i, v -> b.putShort(40 + 2 * i, v.toShort()) }
    b.putInt(60, 20).putInt(64, 0x1F600).putShort(68, 72).putShort(70, 70).putInt(72, 8).putInt(80, 1).putInt(84, 0x1F600)
    return b
  }

  @Test
  fun emojiIsMeasuredToTheLineHeight() {
    val emoji = EmojiMetadata(EmojiTable(Root(metadata()), null, Character.toChars(0x1F600)), 0)
    val paint = TextPaint().apply { textSize = 40f }
    val lineHeight = paint.fontMetricsInt.let { it.descent - it.ascent }
    val metrics = Paint.FontMetricsInt()

    val width = EmojiSpan(emoji).getSize(paint, "\uD83D\uDE00", 0, 2, metrics)

    assertTrue(lineHeight > 0)
    // The width scales the stored 72 by line height over the stored height 70; a line height of
    // 47, say, gives (72 * 47 / 70f).toInt() = 48.
    assertEquals((72 * (lineHeight / 70f)).toInt(), width)
    // getSize also fills the metrics passed to it, and the span must keep the paint's ascent
    // there.
    assertEquals(paint.fontMetricsInt.ascent, metrics.ascent)
    assertTrue(emoji.toString().endsWith(", id:1f600, codepoints:1f600 "))
  }
}
