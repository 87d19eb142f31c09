/*
 * Immutable paging state for a list of media content items: the loaded items, the offset and page
 * size, the current selection, and the loading-more and end-reached flags.
 */
package app.character

import app.calratra.android.domain.common.model.content.MediaContentItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class LorsaLiaViewState(
    val contentsItems: ImmutableList<MediaContentItem> = persistentListOf(),
    val offset: Int = 0,
    val selectedIndex: Int = 0,
    val selectedItem : String = "",
    val limit: Int = 20,
    val isLoadingMore: Boolean = false,
    val isEndReached: Boolean = false,
)
