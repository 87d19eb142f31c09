package v3

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * A context wrapper that provides a short hash computation.
 */
class ShortHashContext(context: Context) : ContextWrapper(context) {

    companion object {
        /**
         * Computes a short hash from two IDs joined by a space.
         *
         * @param userId1 First ID.
         * @param userId2 Second ID.
         * @return The first 9 bytes of the SHA-256 hash, Base64-encoded and cut to 11 characters, or null on error.
         */
        fun computeShortHash(userId1: String, userId2: String): String? {
            // The order of the IDs matters: swapping them gives a different hash.
            val input = "$userId1 $userId2"
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(input.toByteArray(StandardCharsets.UTF_8))
                val hash = digest.digest()
                val shortHashBytes = hash.copyOfRange(0, 9)
                // Nine bytes encode to exactly 12 Base64 characters with no padding, and the last
                // is cut, giving 11 characters. Example: "a b" is hashed, its first 9 of 32 digest
                // bytes are encoded, and 11 characters are kept.
                Base64.encodeToString(shortHashBytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }
    }
}
