package tls

import javax.net.ssl.SSLSocket

class DelegatingPlatform(
  val factory: PlatformFactory
) : SocketAdapter {
  var delegate: SocketAdapter? = null

  override fun isSupportedSocket(socket: SSLSocket): Boolean = factory.isSupportedSocket(socket)

  /**
   * Always true; whether a socket is handled is decided per socket through the factory.
   */
  override fun isSupported(): Boolean = true

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return findDelegate(socket)?.getSelectedProtocol(socket)
  }

  override fun configureSocket(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmSuppressWildcards Protocol>,
  ) {
    findDelegate(socket)?.configureSocket(socket, hostname, protocols)
  }

  @Synchronized
  fun findDelegate(socket: SSLSocket): SocketAdapter? {
    // The delegate is chosen once, from the first supported socket, and then reused for every
    // later socket.
    if (delegate == null && factory.isSupportedSocket(socket)) {
      this.delegate = factory.findDelegate(socket)
    }

    return delegate
  }
}
