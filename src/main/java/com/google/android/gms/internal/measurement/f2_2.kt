package com.google.android.gms.internal.measurement

import app.calratra.android.data.common.model.ContentItemDTO
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.content.MediaContentType
import app.calratra.android.domain.common.model.content.MediaHierarchyType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** R8 outlines: content item mapping (DTO to domain, missing strings empty). */
object f2_2 {
    /** Maps a list of content items; a missing list gives an empty one. */
    @JvmStatic
    fun A(items: List<ContentItemDTO?>?): ImmutableList<MediaContentItem> = (items ?: emptyList()).map { h(it) }.toImmutableList()

    /** Maps one content item; a missing hierarchy is a single item, a missing type a video. */
    @JvmStatic
    fun h(dto: ContentItemDTO?): MediaContentItem {
        // A null dto, or a hierarchy key that matches no entry, falls back to SINGLE.
        val hierarchy = MediaHierarchyType.entries.find { it.key == dto?.hierarchyType } ?: MediaHierarchyType.SINGLE
        // Strings are never null here, only empty. Content type matches "audio" in any case, e.g.
        // "AUDIO"; anything else, null included, is VIDEO. Duration and the end roll default to 0,
        // and the end roll comes from startOpeningCredits.
        return MediaContentItem(
            id = dto?.publicId.orEmpty(),
            parentId = dto?.parentId.orEmpty(),
            horizontalPoster = dto?.posters?.horizontalPoster.orEmpty(),
            verticalPoster = dto?.posters?.verticalPoster.orEmpty(),
            pdpPoster = dto?.posters?.pdpPoster.orEmpty(),
            streamLink = dto?.streamLink.orEmpty(),
            previewLink = dto?.previewLink.orEmpty(),
            adsLink = dto?.adsLink.orEmpty(),
            title = dto?.title.orEmpty(),
            isSeries = hierarchy == MediaHierarchyType.SERIES,
            mediaHierarchyType = hierarchy,
            mediaContentType = if (dto?.contentType.equals("audio", true)) MediaContentType.AUDIO else MediaContentType.VIDEO,
            duration = (dto?.duration ?: 0).toLong(),
            endRollTime = (dto?.startOpeningCredits ?: 0).toLong(),
            endRollPercentage = dto?.startOpeningCreditsPercent.orEmpty(),
        )
    }
}
