/*
 * Holds one media item's stream and ads links, poster, end-roll settings, content and hierarchy
 * types, and tags.
 */
package app.calratra.android.domain.pdp.model.pdp

import app.calratra.android.domain.common.model.content.MediaContentType
import app.calratra.android.domain.common.model.content.MediaHierarchyType
import kotlinx.collections.immutable.ImmutableList

data class PDP(
    val id: String,
    val parentId: String,
    val streamLink: String,
    val adsLink: String,
    val pdpPoster: String,
    val endRollPercentage: String,
    val endRollTime: Long,
    val mediaContentType: MediaContentType,
    val mediaHierarchyType: MediaHierarchyType,
    val tag: ImmutableList<String>
)
