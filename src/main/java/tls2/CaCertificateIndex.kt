/*
 * Serves as an OkHttp TrustRootIndex over a fixed set of CA certificates. The constructor groups
 * them by subject name, and findByIssuerAndSignature matches a certificate to a CA first by issuer
 * name, then by signature. Two indexes are equal when their grouped maps hold the same
 * certificates.
 */
package tls2

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

class CaCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    // CA certificates grouped by their subject, so an issuer can be looked up by name
    val issuerToCertificates: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> =
        LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>().apply {
            for (certificate in caCerts) {
                val subject: X500Principal = certificate.subjectX500Principal
                val set = getOrPut(subject) {
                    LinkedHashSet()
                }
                // The set drops an identical certificate added twice and keeps insertion order, so
                // earlier CAs are tried first.
                set.add(certificate)
            }
        }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuer: X500Principal = certificate.issuerX500Principal
        val potentialIssuers: Set<X509Certificate> = issuerToCertificates[issuer] ?: return null
        // Returns the first candidate whose public key verifies the signature. Any verify
        // exception counts as a mismatch, and null means no candidate matched.
        return potentialIssuers.firstOrNull { potentialIssuer ->
            try {
                certificate.verify(potentialIssuer.publicKey)
                true
            } catch (ignored: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is CaCertificateIndex &&
                other.issuerToCertificates == issuerToCertificates
    }

    override fun hashCode(): Int = issuerToCertificates.hashCode()
}
