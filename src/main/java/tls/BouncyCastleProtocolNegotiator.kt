/*
 * Lets OkHttp negotiate ALPN on BouncyCastle JSSE sockets. It reads the protocol a handshake
 * selected and, for sockets that matchesSocket accepts, writes the offered protocol names into the
 * socket parameters. isSupported reports whether the provider class loaded, which is checked once
 * when the companion initializes.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket adapter for sockets of the BouncyCastle JSSE provider.
 */
class BouncyCastleProtocolNegotiator : SocketAdapter {

    override fun matchesSocket(socket: SSLSocket): Boolean = false

    override fun isSupported(): Boolean = isBouncyCastleAvailable

    /**
     * The cast throws ClassCastException for sockets of other providers, and an empty protocol
     * name is reported as null, the same as no negotiation.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (matchesSocket(socket)) {
            val bcSslSocket = socket as BCSSLSocket
            val params =
                bcSslSocket.parameters.apply {
                    applicationProtocols =
                        Platform.alpnProtocolNames(protocols).toTypedArray<String>()
                }
            bcSslSocket.parameters = params
        }
    }

    companion object {
        @JvmField
        val factory = f_2()

        @JvmField
        val isBouncyCastleAvailable: Boolean =
            try {
                // Passing false loads the class without running its static initializers, and only
                // ClassNotFoundException turns into false.
                Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastleProtocolNegotiator::class.java.classLoader)
                true
            } catch (_: ClassNotFoundException) {
                false
            }
    }
}
