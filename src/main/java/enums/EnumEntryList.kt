package enums

import java.io.Serializable

class EnumEntryList<E : Enum<E>>(private val entries: Array<E>)
    : AbstractList<E>(), kotlin.enums.EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * An entry can only sit at its own ordinal, so one identity check replaces a scan.
     */
    override fun contains(element: E): Boolean {
        // Check that enum ordinal is within bounds and element is equal to enum entry with such ordinal.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each entry appears once, so its last index is its first.
     */
    override fun lastIndexOf(element: E): Int {
        return indexOf(element)
    }
}
