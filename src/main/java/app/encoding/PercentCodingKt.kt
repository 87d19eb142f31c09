/*
 * Converts strings to and from percent-encoded form, writing the output into an okio Buffer. Both
 * percentEncode and percentDecode first scan for the first character that needs work and return
 * the plain substring if none is found. Otherwise they copy the untouched prefix and rewrite the
 * rest code point by code point. isPercentEncodedAt tells the encoder whether a '%' already starts
 * a valid escape.
 */
package app.encoding

import okio.Buffer
import util.Hex

// ── Byte encoding helpers ─────────────────────
@JvmField
val HEX_DIGITS = charArrayOf('0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F')

/**
 * Returns [s] between [pos] and [limit], percent-escaping control characters, non-ASCII code points
 * (unless [allowNonAscii]) and every code point contained in [safe].
 */
fun percentEncode(
    s: String,
    pos: Int = 0,
    limit: Int = s.length,
    safe: String,
    alwaysEncodeSpace: Boolean = false,
    quoteSlashes: Boolean = false,
    plusIsSpace: Boolean = false,
    allowNonAscii: Boolean = false
): String {
    // Fast path: this loop only looks for the first code point that needs escaping, so input with
    // none is returned without allocating a buffer.
    var i = pos
    while (i < limit) {
        val c = s.codePointAt(i)
        if (c < 0x20 || c == 0x7F
            || (c >= 0x80 && !allowNonAscii)
            || safe.contains(c.toChar())
            || (c == '%'.code && (!alwaysEncodeSpace || quoteSlashes && !isPercentEncodedAt(i, limit, s)))
            || (c == '+'.code && plusIsSpace)) {
            // needs encoding
            val out = Buffer()
            // Characters before the first escaped one are copied unchanged.
            out.writeUtf8(s, pos, i)
            // Created lazily and reused; it is drained after each code point, so it holds one
            // character's UTF-8 bytes at a time.
            var encodedBuf: Buffer? = null
            while (i < limit) {
                val cp = s.codePointAt(i)
                // With alwaysEncodeSpace, tab, line feed, form feed and carriage return are
                // dropped from the output rather than escaped.
                if (!alwaysEncodeSpace || (cp != 0x09 && cp != 0x0A && cp != 0x0C && cp != 0x0D)) {
                    if (cp == ' '.code && safe === " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        out.writeUtf8("+")
                    } else if (cp == '+'.code && plusIsSpace) {
                        out.writeUtf8(if (alwaysEncodeSpace) "+" else "%2B")
                    } else if (cp < 0x20 || cp == 0x7F || (cp >= 0x80 && !allowNonAscii)
                            || safe.contains(cp.toChar())
                            || (cp == '%'.code && (!alwaysEncodeSpace || quoteSlashes && !isPercentEncodedAt(i, limit, s)))) {
                        // UTF-8 encode + percent-escape
                        if (encodedBuf == null) encodedBuf = Buffer()
                        // Each UTF-8 byte becomes %XX; for example 'é' (U+00E9) gives bytes C3 A9,
                        // so the output is "%C3%A9".
                        encodedBuf.writeUtf8CodePoint(cp)
                        while (!encodedBuf.exhausted()) {
                            val b = encodedBuf.readByte()
                            out.writeByte('%'.code)
                            // Masking with 0xff before shifting makes negative bytes index the
                            // high nibble correctly.
                            out.writeByte(HEX_DIGITS[(b.toInt() and 0xff) shr 4 and 0xf].code)
                            out.writeByte(HEX_DIGITS[b.toInt() and 0xf].code)
                        }
                    } else {
                        out.writeUtf8CodePoint(cp)
                    }
                }
                // Advances two chars for supplementary code points stored as surrogate pairs.
                i += Character.charCount(cp)
            }
            return out.readUtf8()
        }
        i += Character.charCount(c)
    }
    return s.substring(pos, limit)
}

/** Check if '%' at [pos] in [s] is followed by two hex digits. */
fun isPercentEncodedAt(pos: Int, limit: Int, s: String): Boolean =
    pos + 2 < limit && s[pos] == '%' && Hex.parseHexDigit(s[pos + 1]) != -1 && Hex.parseHexDigit(s[pos + 2]) != -1

/**
 * Returns [s] between [pos] and [limit] with valid "%XX" escapes decoded to bytes and,
 * if [plusIsSpace], '+' turned into a space.
 */
fun percentDecode(
    s: String,
    pos: Int = 0,
    limit: Int = s.length,
    plusIsSpace: Boolean = false
): String {
    // Same fast path as encoding: input without '%', or without '+' when plusIsSpace is set, is
    // returned as the unchanged substring.
    var i = pos
    while (i < limit) {
        val c = s[i]
        if (c == '%' || (c == '+' && plusIsSpace)) {
            val out = Buffer()
            out.writeUtf8(s, pos, i)
            while (i < limit) {
                val cp = Character.codePointAt(s, i)
                val next = i + 2
                // An escape needs two chars after '%' inside limit; a '%' closer to the end is
                // written literally.
                if (cp == '%'.code && next < limit) {
                    val decoded = Hex.parseHexDigit(s[i + 1])
                    val decoded2 = Hex.parseHexDigit(s[next])
                    // For example, "%41" writes byte 0x41 ('A'), while "%G1" fails this check and
                    // is kept as text.
                    if (decoded != -1 && decoded2 != -1) {
                        out.writeByte((decoded shl 4) + decoded2)
                        i = Character.charCount(cp) + next
                        continue
                    }
                } else if (cp == '+'.code && plusIsSpace) {
                    out.writeByte(' '.code)
                    i += Character.charCount(cp)
                    continue
                }
                out.writeUtf8CodePoint(cp)
                i += Character.charCount(cp)
            }
            // The decoded bytes are read back as UTF-8, so "%C3%A9" becomes 'é'.
            return out.readUtf8()
        }
        i++
    }
    return s.substring(pos, limit)
}
