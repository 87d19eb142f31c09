/*
 * An OkHttp DeferredSocketAdapter factory. It claims a socket only when ConscryptPlatform reports
 * support and Conscrypt recognises the socket as its own, then makes a new ConscryptPlatform
 * without using that socket.
 */
package tls

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

/** Makes a ConscryptPlatform for Conscrypt's sockets, where Conscrypt is supported. */
class ConscryptPlatformFactory : DeferredSocketAdapter.Factory {
    /**
     * Support is checked before the socket test, so Conscrypt is asked about the socket only where
     * the platform is supported.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = ConscryptPlatform.supported && Conscrypt.isConscrypt(sslSocket)

    override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptPlatform()
}
