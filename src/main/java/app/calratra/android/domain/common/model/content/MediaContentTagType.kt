/*
 * Describes a tag type by an integer id and a title string.
 */
package app.calratra.android.domain.common.model.content

data class MediaContentTagType(
    val id: Int,
    val title: String
)
