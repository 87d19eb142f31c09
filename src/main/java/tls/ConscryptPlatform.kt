/*
 * Adapts OkHttp's TLS socket handling to Conscrypt sockets. Each method first checks that the
 * socket is a Conscrypt socket and otherwise returns without acting. For a matching socket it
 * turns on session tickets and ALPN, or reads back the negotiated protocol. Support is decided
 * once, when the companion object initialises.
 */
package tls

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/** SocketAdapter for Conscrypt. */
class ConscryptPlatform : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

  override fun isSupported(): Boolean = supported

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    if (!matchesSocket(socket)) {
      return null
    }

    return Conscrypt.getApplicationProtocol(socket)
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmSuppressWildcards Protocol>,
  ) {
    if (!matchesSocket(socket)) {
      return
    }

    Conscrypt.setUseSessionTickets(socket, true)
    // alpnProtocolNames turns the Protocol list into ALPN name strings.
    Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
  }

  companion object {
    @JvmField
    val factory = ConscryptPlatformFactory()

    @JvmField
    val supported: Boolean =
      try {
        // Loading the Version class without initialising it checks whether Conscrypt is present,
        // and a missing class yields false instead of throwing.
        Class.forName("org.conscrypt.Conscrypt\$Version",
          false,
          okhttp3.internal.platform.ConscryptPlatform::class.java.classLoader)

        Conscrypt.isAvailable() && okhttp3.internal.platform.ConscryptPlatform.atLeastVersion(2, 1, 0)
      } catch (_: NoClassDefFoundError) {
        false
      } catch (_: ClassNotFoundException) {
        false
      }
  }
}
