/*
 * Gathers into one immutable value the identifiers, links, search and navigation data, playback
 * times, paging limits and offsets, loading and availability flags, neighbouring items and like
 * state.
 */
package k5

import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.pdp.model.like.LikeState
import kotlinx.collections.immutable.ImmutableList

/**
 * Every property is a val and both lists are ImmutableList, so changing state means building a new
 * instance, for example with copy. Generated equality compares every field, list contents
 * included. The neighbouring items and the offsets are nullable, so readers must handle their
 * absence.
 */
data class PdpViewState(
    val id: String,
    val parentId: String,
    val streamLink: String,
    val adsLink: String,
    val pdpPoster: String,
    val hierarchyType: String,
    val contentType: String,
    val sourceId: String,
    val sourcePage: String,
    val playerAction: String,
    val searchId: String,
    val searchQuery: String,
    val navigationType: String,
    val title: String,
    val endRollPercentage: String,
    val lastWatchTime: Long,
    val contentDurationTime: Long,
    val contentCurrentPosition: Long,
    val nextLimit: Int,
    val previousLimit: Int,
    val tags: ImmutableList<String>,
    val items: ImmutableList<MediaContentItem>,
    val endRollTime: Long,
    val isLoadingNext: Boolean,
    val isLoadingPrev: Boolean,
    val isInitialLoading: Boolean,
    val isViewBefore: Boolean,
    val canLoadNext: Boolean,
    val canLoadPrevious: Boolean,
    val isNextContentAvailable: Boolean,
    val isPreviousContentAvailable: Boolean,
    val isPlayerMute: Boolean,
    val nextMediaContentItem: MediaContentItem?,
    val previousMediaContentItem: MediaContentItem?,
    val nextOffset: Int?,
    val prevOffset: Int?,
    val isLiked: LikeState
) {
}
