package characterstate

import lists.ItemList

/**
 * Paging state for the character list; visibleCharacterItems is the part of characterItems
 * currently shown.
 */
data class CharacterViewState(
    val characterItems: ItemList,
    val visibleCharacterItems: ItemList, // Items currently displayed
    val offset: Int, // Current loading offset
    val limit: Int,
    val selectedIndex: Int,
    val selectedItem: String,
    val isLoadingMore: Boolean,
    val isEndReached: Boolean
)
