package clock

import api.ApiUrls
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ContentItemDTO
import datasource.CombinedSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.UserSessionRepository

/**
 * Kind hub: 16 gives the CMS addresses from the config store, 17 is the slide repository over a
 * [CombinedSource], run off the main thread.
 */
class Clock(val source: Any?, val kind: Int) {

    /** Kind 16: the addresses, read from the stored config on every call. */
    val urls: ApiUrls
        get() = ApiUrls(source as UserSessionRepository<app.calratra.android.data.config.local.model.LocalConfigDTO>)

    /** Kind 17. */
    suspend fun getSliderItems(): ApiResponse<List<ContentItemDTO>> =
        withContext(Dispatchers.IO) { (source as CombinedSource).getSliderItems() }
}
