/*
 * Fetches the remote configuration and, when the call succeeds with a non-null body, copies its
 * URLs and payment flag into the local session store. It then returns the original response
 * unchanged, so callers handle failures themselves and nothing is stored for them.
 */
package app.config

import session.SaveLocalConfig
import session.UserSessionRepository
import app.flow.state.ConfigRemoteDataSource
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ConfigDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO

class ConfigSync(
    val remoteSource: ConfigRemoteDataSource,
    val localStore: UserSessionRepository<LocalConfigDTO>
) {

    suspend operator fun invoke(): ApiResponse<ConfigDTO> {
        val result = remoteSource.fetchConfig()
        if (result is ApiResponse.Success) {
            val config = result.data
            if (config != null) {
                // A missing inAppPayment value is stored as false.
                val local = LocalConfigDTO(
                    adsUrl = config.adsUrl,
                    cmsUrl = config.cmsUrl,
                    logsUrl = config.logsUrl,
                    authUrl = config.authUrl,
                    likeUrl = config.likeUrl,
                    assistantUrl = config.assistantUrl,
                    collectorUrl = config.collectorUrl,
                    directDownloadUpdateLink = config.directDownloadUpdateLink,
                    inAppPayment = config.inAppPayment ?: false
                )
                // This write finishes before the result is returned, so the config is already
                // stored when invoke returns.
                localStore.store.updateData(SaveLocalConfig(local, null))
            }
        }
        return result
    }
}
