package apierror

import app.calratra.android.common.network.ApiResponse

/** A failed API call carried as an exception: the server's status code and message. */
class ApiException(val code: Int, override val message: String) : Exception(message)

/**
 * The Success form of a response: an Error is thrown as [ApiException], an unwrapped envelope
 * (Base) becomes a Success with its data.
 */
fun <T> ApiResponse<T>.successOrThrow(): ApiResponse.Success<T> = when (this) {
    is ApiResponse.Success -> this
    is ApiResponse.Error -> throw ApiException(code, message)
    is ApiResponse.Base -> ApiResponse.Success(data, message)
}
