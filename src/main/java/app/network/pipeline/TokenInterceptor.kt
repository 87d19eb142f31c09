/*
 * Adds the stored access token to outgoing requests and swaps the stored refresh token for a new
 * token pair through a separate HTTP client. The class takes a config repository, a user-session
 * repository and an event bus. The nested Config holds the same three as nullable settings for
 * installing the plugin. refreshAccessToken reads the refresh token and the remember flag from the
 * session store, calls the auth endpoint and writes the returned tokens back. With no refresh
 * token, handleUnauthorized resets the stored user and emits an event.
 */
package app.network.pipeline

import app.ads.ProtocolDispatcher
import app.coroutines.resume.EventBus
import app.coroutines.resume.NoneEventObject
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.TokenDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.http.client.PlainClient
import support.LocalConfigRepository
import mapping.FlowFactory
import kotlinx.coroutines.flow.first
import io.ktor.http.ContentType.Application as MediaTypes
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.url as setUrl
import io.ktor.client.statement.HttpStatement as EventDispatcher
import io.ktor.http.contentType as setContentType
import io.ktor.util.AttributeKey as Logger
import io.ktor.util.reflect.TypeInfo as TypeToken
import localuser.ResetLocalUserUpdate
import session.UserSessionRepository
import kotlin.reflect.typeOf

class TokenInterceptor(
    private val localConfigRepository: LocalConfigRepository,
    val localUserSource: UserSessionRepository<LocalUserDTO>,
    private val eventHandler: EventBus
) {
    class Config {
        var configRepository: LocalConfigRepository? = null
        var userSource: UserSessionRepository<LocalUserDTO>? = null
        var eventHandler: EventBus? = null
    }

    // The client plugin is ProtocolDispatcher's kind 15: the stored token goes on every request, a
    // 401 answer is retried once with a refreshed token (interceptors.InterceptorStep and
    // SendInterceptorStep).
    @Suppress("UNCHECKED_CAST")
    companion object backoffPolicy : HttpClientPlugin<Config, TokenInterceptor> by (ProtocolDispatcher(15) as HttpClientPlugin<Config, TokenInterceptor>) {

        /**
         * This is a Ktor attribute key; if typeOf throws, the key's TypeInfo gets a null Kotlin
         * type.
         */
        val LOG = Logger<TokenInterceptor>(
            "TokenInterceptor",
            TypeToken(
                TokenInterceptor::class,
                try {
                    typeOf<TokenInterceptor>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }

    /**
     * Built on the first refresh and reused by every later refresh.
     */
    private val lazyClient: HttpClient by lazy(::PlainClient)

    suspend fun attachAuthHeader(request: RequestBuilder) {
        // stored access token
        val token = FlowFactory(localUserSource.store.data, 8).first() as String?
        if (!token.isNullOrEmpty()) {
            // Removing before setting leaves a single Authorization value. The token is sent as
            // stored, with no scheme prefix. A null or empty token leaves the request unchanged.
            request.headers.remove("Authorization")
            request.headers.set("Authorization", token)
        }
    }
     suspend fun refreshAccessToken(): String? {
        // stored refresh token
        val refreshToken = FlowFactory(localUserSource.store.data, 13).first() as String?

        if (refreshToken.isNullOrEmpty()) {
            // Without a refresh token the session cannot be renewed, so the user is reset and null
            // tells the caller the refresh failed.
            handleUnauthorized()
            return null
        }
        try {
            val config = localConfigRepository.configSource.getFirstSession()
            // stored flag that keeps the session after a refresh
            val rememberMe=  FlowFactory(localUserSource.store.data, 12).first() as Boolean
            val authUrl = config.authUrl
            val response = EventDispatcher(RequestBuilder().apply {
                setUrl("${authUrl}api/v1/auth/refresh-token/")
                setContentType(MediaTypes.Json)
                headers.append("x-refresh-token", refreshToken)
            }, lazyClient).execute()
            // A response with no data returns null and leaves the stored tokens as they are.
            val tokenData = response.body<ApiResponse.Base<TokenDTO>>().data
                ?: return null
            // The flag is true only if a non-empty access token came back and rememberMe is true.
            // For example, token "abc" with rememberMe false gives false. Missing tokens are
            // stored as empty strings.
            localUserSource.updateUserSession(
                tokenData.accessToken ?: "",
                tokenData.refreshToken ?: "",
                !(tokenData.accessToken.isNullOrEmpty() || !rememberMe)
            )
            return tokenData.accessToken
        } catch (e: Exception) {
            // Config lookup, network, decoding and cast failures all end here and return null
            // without resetting the session.
            return null
        }
    }
     suspend fun handleUnauthorized() {
        // The stored user is reset first, and only then is the event emitted.
        localUserSource.store.updateData(::ResetLocalUserUpdate)
        eventHandler.emitEventAsync(NoneEventObject.instance )
    }

}
