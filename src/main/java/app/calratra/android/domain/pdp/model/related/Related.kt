/*
 * One page of related media items, plus links and flags for paging both ways.
 */
package app.calratra.android.domain.pdp.model.related

import app.calratra.android.domain.common.model.content.MediaContentItem
import kotlinx.collections.immutable.ImmutableList

data class Related(
    val nextPageUrl: String,
    val previousPageUrl: String,
    val isNextContentAvailable: Boolean,
    val isPreviousContentAvailable: Boolean,
    val count: Int,
    val nextMediaContentItem: MediaContentItem,
    val previousMediaContentItem: MediaContentItem,
    val items: ImmutableList<MediaContentItem>
)
