/*
 * Runs under Robolectric with Conscrypt turned off, and tests two things: that the Lottie gradient
 * parser reads a flat JSON array of color and opacity stops, and that the same class's AES-GCM
 * open method checks associated data.
 */
package app.calratra.gradient

import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GradientColorParserTest {
  @Test
  fun opacityStopsMergeIntoTheColorStops() {
    // With two color stops, the first eight numbers are two (position, r, g, b) groups: red at 0
    // and blue at 1. The last six numbers are (position, opacity) pairs at 0, 0.5 and 1.
    val json = "[0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 0.5, 0.5, 1, 0]"

    val gradient = GradientColorParser(2, false).parse(JsonReader.of(Buffer().writeUtf8(json)), 1f) as GradientColor

    assertArrayEquals(floatArrayOf(0f, 0.5f, 1f), gradient.positions, 0f)
    // Opacity 0.5 times 255 is 127.5, and the test expects this truncated to 127.
    assertEquals(listOf(255, 127, 0), gradient.colors.map { Color.alpha(it) })
    assertEquals(Color.RED, gradient.colors[0])
    // The last stop has alpha 0, so its alpha bits are forced to full before it is compared with
    // opaque blue.
    assertEquals(Color.BLUE, gradient.colors[2] or 0xFF000000.toInt())
  }

  /** The AEAD opens what a peer sealed with the same associated data, and refuses other associated data. */
  @Test
  fun openAuthenticatesTheAssociatedData() {
    val key = ByteArray(16) { it.toByte() }
    val nonce = ByteArray(12)
    val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
      init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
      updateAAD("header".toByteArray())
      doFinal("secret".toByteArray())
    }

    assertEquals("secret", String(GradientColorParser(16).a(key, nonce, sealed, "header".toByteArray())))
    assertThrows(GeneralSecurityException::class.java) { GradientColorParser(16).a(key, nonce, sealed, "other".toByteArray()) }
  }
}
