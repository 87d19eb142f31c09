/*
 * Wraps a DeferredSocketAdapter.Factory so that the real adapter is built lazily from the first
 * matching socket and reused for every later call. Until a matching socket has been seen, calls
 * return null or do nothing.
 */
package tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class DelegatingPlatform(
  val factory: DeferredSocketAdapter.Factory
) : SocketAdapter {
  var delegate: SocketAdapter? = null

  override fun matchesSocket(socket: SSLSocket): Boolean = factory.matchesSocket(socket)

  override fun isSupported(): Boolean = true

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return findDelegate(socket)?.getSelectedProtocol(socket)
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmSuppressWildcards Protocol>,
  ) {
    findDelegate(socket)?.configureTlsExtensions(socket, hostname, protocols)
  }

  /**
   * Synchronized so that racing handshakes cannot both call factory.create.
   */
  @Synchronized
  fun findDelegate(socket: SSLSocket): SocketAdapter? {
    if (delegate == null && factory.matchesSocket(socket)) {
      this.delegate = factory.create(socket)
    }

    return delegate
  }
}
