package tls

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.BuildConfig

/** SocketAdapter for Conscrypt. */
class ConscryptPlatform : SocketAdapter {

  override fun isSupportedSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

  override fun isSupported(): Boolean = supported

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Sockets from another provider report no protocol rather than failing.
    if (!isSupportedSocket(socket)) {
      return null
    }

    return Conscrypt.getApplicationProtocol(socket)
  }

  override fun configureSocket(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmSuppressWildcards Protocol>,
  ) {
    if (!isSupportedSocket(socket)) {
      return
    }

    // Session tickets are enabled before ALPN names are set; calls on a non-Conscrypt socket are
    // skipped.
    Conscrypt.setUseSessionTickets(socket, true)
    Conscrypt.setApplicationProtocols(socket, BuildConfig.protocolNames(protocols).toTypedArray())
  }

  companion object {
    @JvmField
    val factory = ConscryptPlatformFactory()

    @JvmField
    val supported: Boolean =
      try {
        // Loads the class without initializing it, so a missing Conscrypt jar surfaces here as an
        // exception and turns into false.
        Class.forName("org.conscrypt.Conscrypt\$Version",
          false,
          AdsTrackingCoroutine::class.java.classLoader)

        // Both catches map an absent or incompatible Conscrypt to false, so supported never throws
        // at class load.
        Conscrypt.isAvailable() && AdsTrackingCoroutine.isVersionSupported()
      } catch (_: NoClassDefFoundError) {
        false
      } catch (_: ClassNotFoundException) {
        false
      }
  }
}
