package app.player.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan

// kind selects the behavior: 0 and 1 multiply the argument by value, 2 reports a missing index, anything else yields a grid span of value
class GridSpanFunction(val value: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Kinds 0 and 1 cast the argument to Int and throw ClassCastException for any other
            // type.
            0 -> (p1 as Int) * value
            1 -> (p1 as Int) * value
            // Kind 2 ignores the argument and always throws.
            2 ->  throw IndexOutOfBoundsException("Collection doesn't contain element at index " + value + '.')
            else -> GridItemSpan(value)
        }
    }
}
