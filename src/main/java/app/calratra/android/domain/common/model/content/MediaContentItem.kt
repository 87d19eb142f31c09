/*
 * Flat value type for one media item: id and parentId, three posters, stream, preview and ads
 * links, two type enums, and Long timings, with endRollPercentage kept as a String.
 */
package app.calratra.android.domain.common.model.content

data class MediaContentItem(
    val id: String,
    val parentId: String,
    val horizontalPoster: String,
    val verticalPoster: String,
    val pdpPoster: String,
    val streamLink: String,
    val previewLink: String,
    val adsLink: String,
    val title: String,
    val isSeries: Boolean,
    val mediaHierarchyType: MediaHierarchyType,
    val mediaContentType: MediaContentType,
    val duration: Long,
    val endRollTime: Long,
    val endRollPercentage: String
)
