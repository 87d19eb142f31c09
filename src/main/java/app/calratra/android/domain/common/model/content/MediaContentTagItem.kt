/*
 * Pairs a tag's data with its tag type in one value.
 */
package app.calratra.android.domain.common.model.content

data class MediaContentTagItem(
    val tagData: MediaContentTagData,
    val tagType: MediaContentTagType
)
