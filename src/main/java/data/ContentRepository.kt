package data

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.common.model.content.MediaContentItem
import kotlinx.collections.immutable.ImmutableList

/** The VOD home's contents: the hero slides. */
interface ContentRepository {
    /**
     * The slides come inside an ApiResponse; callers check Success or Error before reading them.
     */
    suspend fun getSliderItems(): ApiResponse<ImmutableList<MediaContentItem>>
}
