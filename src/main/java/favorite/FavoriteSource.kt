package favorite

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import events.EventRepository

/** Kind 3: reads the profile back from the profile repository. */
class FavoriteSource(private val repository: EventRepository, val kind: Int) {
    /**
     * Each call fetches again through loadProfile; nothing is cached here.
     */
    suspend fun profile(): ApiResponse<ProfileWithConfigModel> = repository.loadProfile()
}
