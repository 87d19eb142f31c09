/*
 * Declares a client plugin type that holds an EventBus and hands its plugin behaviour to a
 * dispatcher object chosen by a numeric kind. Config carries an optional event bus for setup, and
 * the companion also exposes an attribute key for the plugin.
 */
package app.network.pipeline

import app.coroutines.resume.EventBus
import app.ads.ProtocolDispatcher
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey as Logger
import io.ktor.util.reflect.TypeInfo as TypeToken
import kotlin.reflect.typeOf

class HttpStatusValidator(val eventHandler: EventBus) {
    class Config {
        var eventHandler: EventBus? = null
    }

    // The client plugin is ProtocolDispatcher's kind 14 (its status check: interceptors.InterceptorStep).
    @Suppress("UNCHECKED_CAST")
    companion object FACTORY : HttpClientPlugin<Config, HttpStatusValidator> by (ProtocolDispatcher(14) as HttpClientPlugin<Config, HttpStatusValidator>) {

        /**
         * The key's type info falls back to a null Kotlin type when typeOf throws, so it then
         * keeps only the class.
         */
        val logger = Logger<HttpStatusValidator>(
            "HttpStatusValidatorInterceptor",
            TypeToken(
                HttpStatusValidator::class,
                try {
                    typeOf<HttpStatusValidator>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }
}
