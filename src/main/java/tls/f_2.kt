/*
 * An OkHttp DeferredSocketAdapter factory for BouncyCastle JSSE sockets. It matches a socket only
 * when the availability flag is set and the socket is a BCSSLSocket, then makes a new
 * BouncyCastleProtocolNegotiator that ignores the socket passed in.
 */
package tls

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

/** Makes a BouncyCastleProtocolNegotiator for BouncyCastle's sockets, where BouncyCastle is there. */
class f_2 : DeferredSocketAdapter.Factory {
    /**
     * && evaluates left to right, so the BCSSLSocket type test runs only after the availability
     * flag is true.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        BouncyCastleProtocolNegotiator.isBouncyCastleAvailable && sslSocket is BCSSLSocket

    override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleProtocolNegotiator()
}
