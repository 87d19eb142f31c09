package util

import java.util.Arrays

object ArraySearch {
    /**
     * Index of the first entry greater than [value]; with [inclusive], an entry equal to it (the
     * last such) is returned instead. May be the array size when every entry is smaller.
     */
    fun ceilingIndex(array: LongArray, value: Long, inclusive: Boolean): Int {
        // The array must be sorted ascending for binarySearch.
        var index = Arrays.binarySearch(array, value)
        // An absent value gives its insertion point either way. For example, [1, 3, 5] with 4
        // gives 2.
        if (index < 0) return index.inv()
        // Scans forward past equal entries. For example, [1, 3, 3, 5] with 3 gives 3, or 2 if
        // inclusive.
        while (++index < array.size && array[index] == value) { }
        return if (inclusive) index - 1 else index
    }
}
