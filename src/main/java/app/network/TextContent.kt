/*
 * Outgoing text body that is encoded to bytes once, so bytes() and contentLength share one array.
 */
package app.network

import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.f2_2
import http.ContentType

class TextContent(val text: String, override val contentType: ContentType) : OutgoingContent() {

    val bytes: ByteArray

    init {
        val charset = f2_2.d(contentType)
        // UTF-8 is used when this is null.
        bytes = A1_2.t(text, charset ?: Charsets.UTF_8)
    }

    override fun bytes(): ByteArray = bytes

    /**
     * Counts bytes, not characters: "é" is 1 char but 2 UTF-8 bytes.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun toString(): String = "TextContent[" + contentType + "] \"" + text.take(30) + "\""
}
