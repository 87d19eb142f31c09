/*
 * Fetches a remote configuration, reads it as an ApiResponse.Base wrapping a ConfigDTO, and saves
 * its URLs and payment flag into the local config store. fetchConfig builds a request, binds it to
 * a lazily created client, executes it, and then decodes the body with a runtime type token. A
 * null data field ends the call without writing anything. Config holds an optional repository for
 * plugin setup, while fetchConfig writes through the repository given to the constructor.
 */
package app.network.pipeline

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ConfigDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.ads.ProtocolDispatcher
import app.http.client.PlainClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement as EventDispatcher
import io.ktor.util.reflect.TypeInfo as TypeToken
import session.SaveLocalConfig
import support.LocalConfigRepository
import kotlin.reflect.typeOf

class ConfigInitializer(val localConfigRepository: LocalConfigRepository) {

    class Config {
        var configRepository: LocalConfigRepository? = null
    }

    // The client plugin is ProtocolDispatcher's kind 13 (its request step: interceptors.InterceptorStep).
    @Suppress("UNCHECKED_CAST")
    companion object FACTORY : HttpClientPlugin<Config, ConfigInitializer> by (ProtocolDispatcher(13) as HttpClientPlugin<Config, ConfigInitializer>)

    /**
     * Built on first access by calling PlainClient's constructor; if nothing reads it earlier, the
     * first fetchConfig call creates it.
     */
    val configDelegate: HttpClient by lazy(::PlainClient)

    private val configUrl = "https://config.example/api/config/init?" +
            "device_type=android&version=1.1.63"

    suspend fun fetchConfig() {
        try {
            val response = RequestBuilder().apply {
                url(configUrl)
            }.let {
                EventDispatcher(it, configDelegate)
            }.execute()

            // typeOf can throw on some runtimes. Falling back to null still lets decoding run, but
            // with only the class and without the ConfigDTO type argument.
            val bodyType = try {
                typeOf<ApiResponse.Base<ConfigDTO>>()
            } catch (e: Throwable) {
                null
            }
            // Returning here on null data skips the store write, so any config saved earlier stays
            // in place.
            val data = (response.call
                .body(TypeToken(ApiResponse.Base::class, bodyType)) as ApiResponse.Base<ConfigDTO>)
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

            // This suspend update runs inside the same try, so a failure while storing is
            // swallowed just like a network or decoding failure.
            localConfigRepository.configSource.store.updateData(SaveLocalConfig(config, null))
        } catch (e: Exception) {
            // Fetch failures are ignored.
        }
    }
}
