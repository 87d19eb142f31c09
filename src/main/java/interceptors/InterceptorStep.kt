package interceptors

import app.network.pipeline.ConfigInitializer
import app.network.pipeline.TokenInterceptor
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/**
 * The request-pipeline step that ProtocolDispatcher's interceptor kinds install; [index] picks the
 * plugin's work: 0 config, 1 status check, 2 session token.
 */
class InterceptorStep(
    private val plugin: Any,
    completion: Continuation<Unit>?,
    private val index: Int
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        // Any index other than 0 and 1, not just 2, attaches the token.
        when (index) {
            // Before any request, a missing stored config is fetched first, so later URLs are
            // built from the base URLs the server hands out.
            0 -> {
                val interceptor = plugin as ConfigInitializer
                // Only authUrl is checked: a stored config that has it is never fetched again
                // here.
                if (interceptor.localConfigRepository.configSource.getFirstSession().authUrl == null) interceptor.fetchConfig()
            }

            // A 4xx or 5xx answer reaches the caller as ClientRequestException or
            // ServerResponseException.
            1 -> {
                // A subject that isn't a call passes through unchanged.
                val call = subject as? HttpClientCall ?: return
                // Statuses outside 400..599, such as 3xx, pass; the exceptions carry an empty
                // message.
                when (call.response.status.value) {
                    in 400..499 -> throw ClientRequestException(call.response, "")
                    in 500..599 -> throw ServerResponseException(call.response, "")
                }
            }

            // The stored token goes on every request.
            else -> (plugin as TokenInterceptor).attachAuthHeader(pipeline.context)
        }
    }
}
