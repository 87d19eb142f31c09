package app.http.client

import support.LocalConfigRepository
import app.coroutines.resume.EventBus
import app.network.pipeline.ConfigInitializer
import app.network.pipeline.EventBusPlugin
import app.network.pipeline.HttpStatusValidator
import app.network.pipeline.TokenInterceptor
import client.ClientConfig
import content.ContentPlugin
import plugins.ClientSetupPlugin
import plugins.DefaultRequestConfig
import plugins.DefaultRequestPlugin
import session.UserSessionRepository

/**
 * Each time the returned block is applied, it installs these plugins in the listed order.
 */
fun HttpClientConfigurer(
    configRepository: LocalConfigRepository,
    userSource: UserSessionRepository,
    eventHandler: EventBus,
): ClientConfig.() -> Unit = {
    install(ContentPlugin) { }
    install(ClientSetupPlugin) { }
    install(ConfigInitializer) { this.configRepository = configRepository }
    install(TokenInterceptor) {
        // The token interceptor gets the same repository, session and event bus instances as the
        // other plugins.
        this.configRepository = configRepository
        this.userSource = userSource
        this.eventHandler = eventHandler
    }
    install(EventBusPlugin) { this.eventHandler = eventHandler }
    install(HttpStatusValidator) { }
    val requestDefaults: DefaultRequestConfig.() -> Unit = { }
    install(DefaultRequestPlugin) { requestDefaults() }
}
