package app.network.pipeline

import app.ads.ProtocolDispatcher
import app.coroutines.resume.EventBus
import app.coroutines.resume.NoneEventObject
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.TokenDTO
import com.bumptech.glide.e_2
import config.LocalConfigRepository
import mapping.FlowFactory
import kotlinx.coroutines.flow.first
import media.MediaTypes
import pipeline.LazyClient
import requests.RequestBuilder
import requests.setUrl
import statement.EventDispatcher
import types.TypeToken
import localuser.ResetLocalUserUpdate
import session.UserSessionRepository
import util.ConstantFunction
import util.Logger
import kotlin.reflect.typeOf

class TokenInterceptor(
    private val localConfigRepository: LocalConfigRepository,
    private val localUserSource: UserSessionRepository,
    private val eventHandler: EventBus
) {
    companion object {
        val backoffPolicy = ProtocolDispatcher(maxRetries = 15)
        val LOG = Logger(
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

    private val lazyClient: pipeline.LazyClient = e_2.c(ConstantFunction(29))

    suspend fun attachAuthHeader(request: RequestBuilder) {
        // stored access token
        val token = FlowFactory(localUserSource.store.dataStore, 8).first() as String?
        if (!token.isNullOrEmpty()) {
            // Existing Authorization values are removed first so the request carries only the
            // stored token.
            request.headers.values.remove("Authorization")
            request.headers.set("Authorization", token)
        }
    }
     suspend fun refreshAccessToken(): String? {
        // stored refresh token
        val refreshToken = FlowFactory(localUserSource.store.dataStore, 13).first() as String?

        if (refreshToken.isNullOrEmpty()) {
            // With no refresh token nothing can be renewed, so the session is reset and listeners
            // are notified before returning null.
            handleUnauthorized()
            return null
        }
        try {
            val config = localConfigRepository.load()
            // stored flag that keeps the session after a refresh
            val rememberMe=  FlowFactory(localUserSource.store.dataStore, 12).first() as Boolean
            val authUrl = config.authUrl
            val response = EventDispatcher(RequestBuilder().apply {
                setUrl("${authUrl}api/v1/auth/refresh-token/")
                setContentType(MediaTypes.JSON)
                headers.add("x-refresh-token", refreshToken)
            }, lazyClient).execute()
            val tokenData = response.callAdapter().asData<ApiResponse.Base<TokenDTO>>().data
                ?: return null
            localUserSource.updateUserSession(
                accessToken = tokenData.accessToken ?: "",
                refreshToken = tokenData.refreshToken ?: "",
                isLoggedIn = !(tokenData.accessToken.isNullOrEmpty() || !rememberMe)
            )
            return tokenData.accessToken
        } catch (e: Exception) {
            return null
        }
    }
     suspend fun handleUnauthorized() {
        // The stored user session is reset before the event goes out, so listeners see the cleared
        // state.
        localUserSource.store.update(ResetLocalUserUpdate(2, null))
        eventHandler.emitEventAsync(NoneEventObject.instance )
    }

}
