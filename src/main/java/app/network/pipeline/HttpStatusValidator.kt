package app.network.pipeline

import app.coroutines.resume.EventBus
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.plugin
import io.ktor.util.AttributeKey as Logger
import io.ktor.util.reflect.TypeInfo as TypeToken
import kotlin.reflect.typeOf

class HttpStatusValidator(val eventHandler: EventBus) {
    class Config {
        var eventHandler: EventBus? = null
    }

    companion object FACTORY : HttpClientPlugin<Config, HttpStatusValidator> {
        override val key get() = logger

        override fun prepare(block: Config.() -> Unit) = HttpStatusValidator(Config().apply(block).eventHandler ?: EventBus())

        // A 4xx or 5xx answer reaches the caller as ClientRequestException or ServerResponseException.
        override fun install(plugin: HttpStatusValidator, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { request ->
                val call = execute(request)
                when (call.response.status.value) {
                    in 400..499 -> throw ClientRequestException(call.response, "")
                    in 500..599 -> throw ServerResponseException(call.response, "")
                }
                call
            }
        }

        val logger = Logger<HttpStatusValidator>(
            "HttpStatusValidatorInterceptor",
            TypeToken(
                HttpStatusValidator::class,
                try {
                    // typeOf can throw where Kotlin reflection is unavailable; the logger then
                    // gets a token with only the class.
                    typeOf<HttpStatusValidator>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }
}
