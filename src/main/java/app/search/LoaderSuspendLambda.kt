package app.search

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.profile.model.ProfileWithConfigModel

/**
 * Suspends until the loader returns; an error result passes through unchanged.
 */
class LoaderSuspendLambda(private val owner: SearchViewModel) : suspend () -> ApiResponse<ProfileWithConfigModel> {
    override suspend fun invoke(): ApiResponse<ProfileWithConfigModel> = owner.loader.loadProfile()
}
