/*
 * Groups a count, non-null next and previous strings, and an immutable list of Character items.
 */
package app.calratra.android.domain.character.model

import kotlinx.collections.immutable.ImmutableList

data class Characters(
    val count: Int,
    val next: String,
    val previous: String,
    val items: ImmutableList<Character>
)
