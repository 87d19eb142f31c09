/*
 * Holds a 128-bit identifier as two Long halves. Ordering compares the halves as unsigned numbers,
 * high half first. Equality needs both halves to match, and the hash XORs the halves. The text
 * form is the 36-character 8-4-4-4-12 layout.
 */
package uuid

import com.bumptech.glide.e_2
import java.io.Serializable

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) :
    Comparable<Uuid>,
    Serializable {
    override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits) {
            // Unsigned comparison makes a negative high half sort after any non-negative one.
            return java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits)
        }
        return java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return mostSignificantBits == other.mostSignificantBits &&
            leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    override fun toString(): String {
        // The hyphens sit at indices 8, 13, 18 and 23. The groups start at 0, 9, 14, 19 and 24,
        // with 8, 4, 4, 4 and 12 characters.
        val buffer = ByteArray(36)
        e_2.y(
            mostSignificantBits,
            buffer,
            0,
            0,
            4
        )
        buffer[8] = '-'.code.toByte()
        e_2.y(
            mostSignificantBits,
            buffer,
            9,
            4,
            6
        )
        buffer[13] = '-'.code.toByte()
        e_2.y(
            mostSignificantBits,
            buffer,
            14,
            6,
            8
        )
        buffer[18] = '-'.code.toByte()
        // The fourth group takes its characters from the low half, as does the last group.
        e_2.y(
            leastSignificantBits,
            buffer,
            19,
            0,
            2
        )
        buffer[23] = '-'.code.toByte()
        e_2.y(
            leastSignificantBits,
            buffer,
            24,
            2,
            8
        )
        return buffer.decodeToString()
    }

    companion object {
        /**
         * Both halves are zero.
         */
        val NIL: Uuid = Uuid(0, 0)
    }
}
