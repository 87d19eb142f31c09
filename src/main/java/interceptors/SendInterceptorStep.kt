package interceptors

import app.network.pipeline.TokenInterceptor
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The session interceptor's send step: a 401 answer is retried once with a refreshed token, and a
 * failed refresh logs the user out.
 */
class SendInterceptorStep(
    private val plugin: TokenInterceptor,
    completion: Continuation<HttpClientCall>?
) : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {

    override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        val call = sender.execute(request)
        // Only a 401 is retried; every other status returns the first call.
        if (call.response.status != HttpStatusCode.Unauthorized) return call
        // Without a refresh token, refreshAccessToken has already logged out.
        val token = plugin.refreshAccessToken() ?: return call.also {
            // With a refresh token stored but the refresh failing, the session is ended; the
            // original 401 is still returned.
            if (plugin.localUserSource.store.data.first().refreshToken != null) plugin.handleUnauthorized()
        }
        // Removed first so the retry carries a single Authorization header.
        request.headers.remove("Authorization")
        request.headers.append("Authorization", token)
        // The retry's answer is returned as is, even another 401, so a request refreshes at most
        // once.
        return sender.execute(request)
    }
}
