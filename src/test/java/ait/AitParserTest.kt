/*
 * Checks AitParser on hand-built byte input. With 0 it reads a table section into one AitEntry per
 * application, each with its control code and a URL made by joining a base and a path. With 1 it
 * reads a buffer as a single EventMessage. The helper app builds the bytes for one application,
 * and the first test joins two of them into a section.
 */
package ait

import android.os.Parcel
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AitParserTest {
  private fun app(id: Int, control: Int, base: String, path: String): ByteArray {
    val d = ByteArrayOutputStream()
    d.write(byteArrayOf(2, (5 + base.length).toByte(), 0, 3, 0, base.length.toByte()))
    d.write(base.toByteArray())
    d.write(0)
    d.write(byteArrayOf(21, path.length.toByte()))
    d.write(path.toByteArray())
    val desc = d.toByteArray()
    return byteArrayOf(0, 0, 0, 0, 0, id.toByte(), control.toByte(), 0xF0.toByte(), desc.size.toByte()) + desc
  }

  @Test
  fun sectionWithTwoApplicationsGivesTwoUrls() {
    val apps = app(1, 1, "http://a/", "x.html") + app(2, 2, "http://b/", "y")
    // The length byte counts everything after it: the nine bytes up to the applications' length,
    // the 61 bytes of the two entries (33 + 28), and the four trailing bytes, so 74 here.
    val length = 9 + apps.size + 4
    val section = byteArrayOf(0x74, 0xB0.toByte(), length.toByte(), 0, 0x10, 0xC1.toByte(), 0, 0, 0xF0.toByte(), 0,
        0xF0.toByte(), apps.size.toByte()) + apps + byteArrayOf(0, 0, 0, 0)

    val metadata = AitParser(0).decode(MetadataInputBuffer(), ByteBuffer.wrap(section))!!

    assertEquals(2, metadata.length())
    val first = metadata.get(0) as AitEntry
    val second = metadata.get(1) as AitEntry
    assertEquals(1, first.controlCode)
    assertEquals("http://a/x.html", first.url)
    assertEquals(2, second.controlCode)
    assertEquals("http://b/y", second.url)
    // Writes the entry to a parcel and rewinds it so CREATOR reads from the start; matching
    // toString output stands for an intact round trip.
    val parcel = Parcel.obtain().apply { second.writeToParcel(this, 0); setDataPosition(0) }
    assertEquals(second.toString(), AitEntry.CREATOR.createFromParcel(parcel).toString())
  }

  @Test
  fun otherVersionReadsOneEventMessage() {
    // Two zero-terminated strings, then two 8-byte big-endian numbers, 5 and 9, then the two bytes
    // left over, which the assertions expect as duration, id and message data.
    val body = "urn:x\u0000v\u0000".toByteArray() + ByteArray(7) + byteArrayOf(5) + ByteArray(7) + byteArrayOf(9, 1, 2)

    val message = AitParser(1).decode(MetadataInputBuffer(), ByteBuffer.wrap(body))!!.get(0) as EventMessage

    assertEquals("urn:x", message.schemeIdUri)
    assertEquals("v", message.value)
    assertEquals(5L, message.durationMs)
    assertEquals(9L, message.id)
    assertArrayEquals(byteArrayOf(1, 2), message.messageData)
  }
}
