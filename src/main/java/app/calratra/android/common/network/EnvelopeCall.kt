package app.calratra.android.common.network

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/**
 * Runs one request and maps the server's envelope to an [ApiResponse], never throwing (cancellation
 * apart). An error carries the HTTP status as code, and the reply's own message (e.g. "invalid code")
 * when its body can still be read after the status check threw, else the status text.
 */
suspend inline fun <reified T> envelopeCall(request: () -> HttpResponse): ApiResponse<T> = try {
    val response = request()
    if (response.status.isSuccess()) {
        val base = response.body<ApiResponse.Base<T>>()
        ApiResponse.Success(base.data, base.message)
    } else {
        envelopeError(response)
    }
} catch (e: ResponseException) {
    envelopeError(e.response)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiResponse.Error(message = e.message.orEmpty())
}

suspend fun <T> envelopeError(response: HttpResponse): ApiResponse<T> {
    val message = runCatching { response.body<ApiResponse.Base<Any?>>().message }.getOrNull()
    return ApiResponse.Error(message = message ?: response.status.description, code = response.status.value)
}
