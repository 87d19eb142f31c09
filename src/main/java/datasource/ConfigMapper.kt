package datasource

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.subscription.plan.ApiResponseMapperKt
import clock.Clock
import com.google.android.gms.internal.measurement.f2_2
import data.ContentRepository
import kotlinx.collections.immutable.ImmutableList

/**
 * Kind hub. Kind 10 (the sign-in screen's) wraps the request quota refresher; kind 11 is the VOD
 * home's [ContentRepository] over a slide repository ([Clock] kind 17).
 */
class ConfigMapper(val source: Any?, val kind: Int) : ContentRepository {

    override suspend fun getSliderItems(): ApiResponse<ImmutableList<MediaContentItem>> =
        ApiResponseMapperKt.transform((source as Clock).getSliderItems(), null) { f2_2.A(it) }
}
