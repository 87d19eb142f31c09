package q

// Returns the index of key, or the inverted insertion point when key is absent.
fun binarySearchInt(array: IntArray, size: Int, key: Int): Int {
    var low = 0
    // Only the first size elements are searched; they must be sorted ascending.
    var high = size - 1
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val current = array[mid]
        when {
            current < key -> low = mid + 1
            current > key -> high = mid - 1
            else -> return mid
        }
    }
    // Inverting gives -(insertionPoint + 1), so a miss is always negative; key 5 in [1, 3, 7]
    // returns -3.
    return (low.inv())
}

// Returns the index of key, or the inverted insertion point when key is absent.
fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // Unsigned shift avoids overflow of low + high, as in the Int version.
        val mid = (low + high) ushr 1
        val current = array[mid]
        when {
            current < key -> low = mid + 1
            current > key -> high = mid - 1
            else -> return mid
        }
    }
    return (low.inv())
}

/**
 * Returns Nothing, so callers need no value after the call.
 */
fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

@JvmField
val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)
@JvmField
val EMPTY_INT_ARRAY = IntArray(0)
@JvmField
val EMPTY_LONG_ARRAY = LongArray(0)
