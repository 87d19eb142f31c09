/*
 * Returns a Ktor client configuration block that installs Gson content negotiation, the setup
 * plugin, config loading, token handling and status validation, then an empty default-request
 * step. The plugins are installed in the listed order each time the block is applied.
 * EventBusPlugin is an alias of HttpStatusValidator, so both late install calls configure that one
 * plugin. PlainClient builds a separate OkHttp client carrying only the first two plugins.
 */
package app.http.client

import support.LocalConfigRepository
import app.coroutines.resume.EventBus
import app.network.pipeline.ConfigInitializer
import app.network.pipeline.HttpStatusValidator
import app.network.pipeline.HttpStatusValidator as EventBusPlugin
import app.network.pipeline.TokenInterceptor
import io.ktor.client.HttpClientConfig as ClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as ContentPlugin
import io.ktor.client.plugins.DefaultRequest as DefaultRequestPlugin
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder as DefaultRequestConfig
import io.ktor.serialization.gson.gson
import plugins.ClientSetupPlugin
import session.UserSessionRepository
import app.calratra.android.data.user.model.LocalUserDTO

/**
 * Nothing is installed until the returned lambda runs against a client config, and every config it
 * is applied to shares the same three dependency instances.
 */
fun HttpClientConfigurer(
    configRepository: LocalConfigRepository,
    userSource: UserSessionRepository<LocalUserDTO>,
    eventHandler: EventBus,
): ClientConfig<*>.() -> Unit = {
    install(ContentPlugin) { gson() }
    install(ClientSetupPlugin) { }
    install(ConfigInitializer) { this.configRepository = configRepository }
    install(TokenInterceptor) {
        // The token interceptor gets the same repository, session source and event bus as the
        // other plugins, so they all see the same shared state.
        this.configRepository = configRepository
        this.userSource = userSource
        this.eventHandler = eventHandler
    }
    install(EventBusPlugin) { this.eventHandler = eventHandler }
    install(HttpStatusValidator) { }
    val requestDefaults: DefaultRequestConfig.() -> Unit = { }
    install(DefaultRequestPlugin) { requestDefaults() }
}

/** The interceptors' own client for config and token calls: no session plugins, so no recursion. */
fun PlainClient(): io.ktor.client.HttpClient = io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp) {
    // Uses the same Gson setup as the main client, so config and token responses deserialize the
    // same way.
    install(ContentPlugin) { gson() }
    install(ClientSetupPlugin)
}
