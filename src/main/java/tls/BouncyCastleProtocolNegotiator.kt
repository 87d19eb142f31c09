package tls

import tls.f_2
import tls.n_2
import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket adapter for sockets of the BouncyCastle JSSE provider.
 */
class BouncyCastleProtocolNegotiator : n_2 {

    override fun a(socket: SSLSocket): Boolean = false

    override fun b(): Boolean = isBouncyCastleAvailable

    /**
     * Throws ClassCastException for sockets from other providers. An empty negotiated protocol is
     * reported as null.
     */
    override fun c(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }

    override fun d(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<*>,
    ) {
        if (a(socket)) {
            val bcSslSocket = socket as BCSSLSocket
            val params =
                bcSslSocket.parameters.apply {
                    applicationProtocols =
                        W.c_2.i(protocols).toTypedArray<String>()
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
                // Passing false only checks that the class is present, without initializing it.
                // The check runs once, when the companion is initialized.
                Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastleProtocolNegotiator::class.java.classLoader)
                true
            } catch (_: ClassNotFoundException) {
                false
            }
    }
}
