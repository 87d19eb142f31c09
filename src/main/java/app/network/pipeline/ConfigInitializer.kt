package app.network.pipeline

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ConfigDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO
import com.bumptech.glide.ClientFactory
import datasource.SaveLocalConfig
import app.ads.ProtocolDispatcher
import http.EventDispatcher
import repository.LocalConfigRepository
import request.HttpUrls
import request.RequestBuilder
import support.ConstantFunction
import types.TypeToken
import kotlin.reflect.typeOf

class ConfigInitializer(val localConfigRepository: LocalConfigRepository) {

    companion object {
        val FACTORY = ProtocolDispatcher(13)
    }

    val configDelegate = ClientFactory.create(ConstantFunction(27))

    private val configUrl = "https://config.example/api/config/init?" +
            "device_type=android&version=1.1.63"

    /**
     * Any exception from the request, parsing or storage is swallowed, so callers never see a
     * failure.
     */
    suspend fun fetchConfig() {
        try {
            val response = RequestBuilder().apply {
                HttpUrls.setUrl(this, configUrl)
            }.let {
                EventDispatcher(it, configDelegate)
            }.execute()

            // If reflection cannot build the full generic type, null is passed and the token
            // carries only the raw ApiResponse.Base class.
            val bodyType = try {
                typeOf<ApiResponse.Base<ConfigDTO>>()
            } catch (e: Throwable) {
                null
            }
            // A null or missing data field ends the fetch without writing, so the stored config
            // keeps its previous values.
            val data = (response.callAdapter()
                .adapt(TypeToken(ApiResponse.Base::class, bodyType)) as ApiResponse.Base<ConfigDTO>)
                .data ?: return

            val config = LocalConfigDTO(
                cmsUrl = data.cmsUrl,
                logsUrl = data.logsUrl,
                authUrl = data.authUrl,
                likeUrl = data.likeUrl,
                adsUrl = data.adsUrl,
                assistantUrl = data.assistantUrl,
                collectorUrl = data.collectorUrl,
                directDownloadUpdateLink = data.directDownloadUpdateLink,
                inAppPayment = data.inAppPayment
            )

            // The whole config is replaced in one DataStore update; the second argument is passed
            // as null.
            localConfigRepository.localDataSource.dataStore.updateData(SaveLocalConfig(config, null))
        } catch (e: Exception) {
            // Fetch failures are ignored.
        }
    }
}
