package app.network.pipeline

import app.coroutines.resume.EventBus
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.plugins.ServerResponseException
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
            // Runs after HttpSend has put the finished call (token refresh and retry included) in the
            // pipeline.
            scope.requestPipeline.intercept(HttpRequestPipeline.Send) {
                val call = subject as? HttpClientCall ?: return@intercept
                when (call.response.status.value) {
                    in 400..499 -> throw ClientRequestException(call.response, "")
                    in 500..599 -> throw ServerResponseException(call.response, "")
                }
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
