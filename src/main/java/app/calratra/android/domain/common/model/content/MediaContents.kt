package app.calratra.android.domain.common.model.content

import collection.ItemList

/**
 * One page of content; isLastPage tells callers to stop paging.
 */
data class MediaContents(
    val isLastPage: Boolean,
    val items: ItemList
)
