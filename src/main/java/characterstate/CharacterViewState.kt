/*
 * Holds the state of a character list as one immutable value, plus an accessor that reads it from
 * a StateWrapper and may give null.
 */
package characterstate

import app.calratra.android.domain.character.model.Character
import app.state.StateWrapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults describe a fresh list: no items, offset 0, a limit of 20, the first index selected,
 * and neither loading nor at the end.
 */
data class CharacterViewState(
    val characterItems: ImmutableList<Character> = persistentListOf(),
    val visibleCharacterItems: ImmutableList<Character> = persistentListOf(), // Items currently displayed
    val offset: Int = 0, // Current loading offset
    val limit: Int = 20,
    val selectedIndex: Int = 0,
    val selectedItem: String = "",
    val isLoadingMore: Boolean = false,
    val isEndReached: Boolean = false
)

/** The character list state held by a wrapper. */
val StateWrapper<CharacterViewState>.viewState: CharacterViewState? get() = value
