/*
 * Checks that PrefetchManager loads each URL into the shared audio cache and counts only the loads
 * that succeed, using a local JDK HTTP server. Five of the six URLs answer with 3000 bytes and the
 * last answers 404, so the count is 5 and the cache holds 15000 bytes.
 */
package app.audio.cache

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefetchManagerTest {
  @Test
  fun countsOnlyTheClipsThatLoadIntoTheCache() {
    // Port 0 lets the system pick a free port, which is read back through server.address.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { ex ->
      val body = if (ex.requestURI.path.startsWith("/ok")) ByteArray(3000) { it.toByte() } else null
      // A length of -1 sends the 404 with no body.
      ex.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
      body?.let { ex.responseBody.write(it) }
      ex.close()
    }
    server.start()
    try {
      val base = "http://127.0.0.1:${server.address.port}"
      val urls = (1..5).map { "$base/ok$it.mp3" } + "$base/missing.mp3"
      val manager = PrefetchManager(ApplicationProvider.getApplicationContext())

      assertEquals(5, runBlocking { manager.prefetch(urls) })
      val cache = AudioCacheHolder.getOrCreateCache(ApplicationProvider.getApplicationContext())
      assertEquals(5 * 3000L, cache.cacheSpace)
    } finally {
      // Stopped in finally so a failed assertion does not leave the port bound.
      server.stop(0)
    }
  }
}
