/*
 * Holds an immutable list of media items plus a flag marking the last page.
 */
package app.calratra.android.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class MediaContents(
    val isLastPage: Boolean,
    val items: ImmutableList<MediaContentItem>
)
