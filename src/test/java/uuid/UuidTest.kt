/*
 * Checks Uuid's hyphenated hex text and a percent-encoding round trip.
 */
package uuid

import app.encoding.percentDecode
import app.encoding.percentEncode
import org.junit.Assert.assertEquals
import org.junit.Test

class UuidTest {
  @Test
  fun uuidPrintsInHyphenatedHex() {
    // The low long is the signed form of 0xa456426614174000, whose hex fills the last two groups.
    assertEquals("123e4567-e89b-12d3-a456-426614174000",
        Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L).toString())
  }

  @Test
  fun percentCodingRoundTrips() {
    assertEquals("a%20b%C3%A9", percentEncode("a bé", safe = " "))
    assertEquals("a bé", percentDecode("a%20b%C3%A9"))
  }
}
