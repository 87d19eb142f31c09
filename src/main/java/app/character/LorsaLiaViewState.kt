package app.character

import lists.ItemList
import listvalues.ErrorColor

/**
 * Paging state for the character list; offset advances by limit, 20 items per page by default.
 */
data class LorsaLiaViewState(
    val contentsItems: ItemList = ErrorColor.EMPTY,
    val offset: Int = 0,
    val selectedIndex: Int = 0,
    val selectedItem : String = "",
    val limit: Int = 20,
    val isLoadingMore: Boolean = false,
    val isEndReached: Boolean = false,
)
