package shared

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.authentication.remote.model.RegisterBodyDTO
import app.calratra.android.data.authentication.remote.model.RequestOtpCodeBodyDTO
import binding.SessionBinding
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import remote.AuthApi

/**
 * The shared client paired with a source. With a [SessionBinding] it is the sign-in API: each call
 * reads its URL from the binding and maps the envelope to an [ApiResponse], never throwing.
 */
class CompositeSource(val client: HttpClient, val source: Any) : AuthApi {

    private val urls get() = (source as SessionBinding).urls

    override suspend fun anonymousToken(deviceId: Long) = call<app.calratra.android.data.common.model.TokenDTO> {
        client.post(urls.getAnonymousTokenUrl()) { parameter("device_id", deviceId) }
    }

    override suspend fun requestOtpCode(phoneNumber: String, hashString: String) =
        call<app.calratra.android.data.authentication.remote.model.RequestOtpCodeDTO> {
            client.post(urls.getRequestOtpUrl()) {
                contentType(ContentType.Application.Json)
                setBody(RequestOtpCodeBodyDTO(phoneNumber, hashString))
            }
        }

    override suspend fun register(phoneNumber: String, otpCode: String) =
        call<app.calratra.android.data.authentication.remote.model.RegisterDTO> {
            client.post(urls.getRegisterUrl()) {
                contentType(ContentType.Application.Json)
                setBody(RegisterBodyDTO(phoneNumber, otpCode))
            }
        }

    override suspend fun privacyPolicy() = call<String> { client.get(urls.getPrivacyPolicyUrl()) }

    // An error carries the HTTP status as code, and the reply's own message (e.g. "invalid code") when its
    // body can still be read after the status check threw, else the status text.
    private suspend inline fun <reified T> call(request: () -> HttpResponse): ApiResponse<T> = try {
        val response = request()
        if (response.status.isSuccess()) {
            val base = response.body<ApiResponse.Base<T>>()
            ApiResponse.Success(base.data, base.message)
        } else {
            error(response)
        }
    } catch (e: ResponseException) {
        error(e.response)
    } catch (e: Exception) {
        ApiResponse.Error(message = e.message.orEmpty())
    }

    private suspend fun <T> error(response: HttpResponse): ApiResponse<T> {
        val message = runCatching { response.body<ApiResponse.Base<Any?>>().message }.getOrNull()
        return ApiResponse.Error(message = message ?: response.status.description, code = response.status.value)
    }
}
