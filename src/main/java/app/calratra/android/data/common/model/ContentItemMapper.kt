package app.calratra.android.data.common.model

import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.content.MediaContentType
import app.calratra.android.domain.common.model.content.MediaHierarchyType

/** A content item as the app shows it; missing fields become empty, zero or a single video. */
fun ContentItemDTO?.toMediaContentItem(): MediaContentItem {
    val hierarchy = MediaHierarchyType.entries.find { it.key == this?.hierarchyType } ?: MediaHierarchyType.SINGLE
    return MediaContentItem(
        id = this?.publicId.orEmpty(),
        parentId = this?.parentId.orEmpty(),
        horizontalPoster = this?.posters?.horizontalPoster.orEmpty(),
        verticalPoster = this?.posters?.verticalPoster.orEmpty(),
        pdpPoster = this?.posters?.pdpPoster.orEmpty(),
        streamLink = this?.streamLink.orEmpty(),
        previewLink = this?.previewLink.orEmpty(),
        adsLink = this?.adsLink.orEmpty(),
        title = this?.title.orEmpty(),
        isSeries = hierarchy == MediaHierarchyType.SERIES,
        mediaHierarchyType = hierarchy,
        mediaContentType = if (this?.contentType.equals("audio", ignoreCase = true)) MediaContentType.AUDIO else MediaContentType.VIDEO,
        duration = (this?.duration ?: 0).toLong(),
        endRollTime = (this?.startOpeningCredits ?: 0).toLong(),
        endRollPercentage = this?.startOpeningCreditsPercent.orEmpty(),
    )
}
