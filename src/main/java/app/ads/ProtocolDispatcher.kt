package app.ads

import app.network.pipeline.ConfigInitializer as ConfigInterceptor
import app.network.pipeline.ConfigInitializer.Config as ConfigInterceptorSettings
import app.network.pipeline.HttpStatusValidator as EventInterceptor
import app.network.pipeline.HttpStatusValidator.Config as EventInterceptorSettings
import app.network.pipeline.TokenInterceptor as SessionInterceptor
import app.network.pipeline.TokenInterceptor.Config as SessionInterceptorSettings
import interceptors.InterceptorStep
import interceptors.SendInterceptorStep
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Merged implementation of several small handlers; [kind] selects which role an instance serves.
 * Kinds 13 to 15 are the HTTP client's interceptor plugins (13 config, 14 status check, 15
 * session token). The library roles the shrinker merged in are in ProtocolDispatcher.library.kt.
 */
@Suppress("UNCHECKED_CAST")
class ProtocolDispatcher(@JvmField val kind: Int) : HttpClientPlugin<Any, Any> {

    override val key: AttributeKey<Any> get() = keyOf() as AttributeKey<Any>

    override fun prepare(block: Any.() -> Unit): Any = o(block as Function1<Any?, Unit>)

    override fun install(plugin: Any, scope: HttpClient) = k(plugin, scope)

    private fun keyOf(): AttributeKey<*> = when (kind) {
        13 -> {
            val kClass = ConfigInterceptor::class
            var type: KType? = null
            try {
                // Type lookup failure is ignored, and the key is built with a null type.
                type = typeOf<ConfigInterceptor>()
            } catch (e: Throwable) {
                // type information is optional
            }
            AttributeKey<ConfigInterceptor>("ConfigInterceptor", TypeInfo(kClass, type))
        }

        14 ->
            EventInterceptor.logger

        15 ->
            SessionInterceptor.LOG

        else -> notBuilt()
    }

    fun o(function: Function1<Any?, Unit>): Any = when (kind) {
        13 -> {
            val settings = ConfigInterceptorSettings()
            // The caller's block fills the settings before the interceptor is built, so later
            // changes to the settings are not seen.
            function.invoke(settings)
            ConfigInterceptor(settings.configRepository!!)
        }

        14 -> {
            val settings = EventInterceptorSettings()
            function.invoke(settings)
            EventInterceptor(settings.eventHandler ?: app.coroutines.resume.EventBus())
        }

        15 -> {
            val settings = SessionInterceptorSettings()
            function.invoke(settings)
            SessionInterceptor(
                settings.configRepository!!,
                settings.userSource!!,
                settings.eventHandler!!
            )
        }

        else -> notBuilt()
    }

    fun k(plugin: Any, scope: HttpClient) {
        when (kind) {
            // The last InterceptorStep argument is a distinct index per interceptor kind: 0
            // config, 1 event, 2 session, 3 user agent (kept in ProtocolDispatcher.library.kt).
            13 -> {
                scope.requestPipeline.intercept(
                    HttpRequestPipeline.State,
                    InterceptorStep(plugin as ConfigInterceptor, null, 0)
                )
            }

            // The status check runs on the finished call that HttpSend puts in the pipeline (token
            // refresh and retry included).
            14 -> {
                scope.requestPipeline.intercept(
                    HttpRequestPipeline.Send,
                    InterceptorStep(plugin as EventInterceptor, null, 1)
                )
            }

            // The session interceptor is registered twice: as a pipeline step and as a send step,
            // with the same instance in both.
            15 -> {
                val local = plugin as SessionInterceptor
                scope.requestPipeline.intercept(
                    HttpRequestPipeline.State,
                    InterceptorStep(local, null, 2)
                )
                val send = scope.plugin(HttpSend)
                send.intercept(SendInterceptorStep(local, null))
            }

            else -> notBuilt()
        }
    }

    private fun notBuilt(): Nothing = error("ProtocolDispatcher kind $kind is not built")
}
