/*
 * Models a network result as one of three cases: Success and Base carry data, and Error carries a
 * message and a code that defaults to -1.
 */
package app.calratra.android.common.network

sealed class ApiResponse<T> {
    data class Success<T>(
        val data: T,
        val message: String? = null
    ) : ApiResponse<T>()

    data class Error<T>(
        val data: T? = null,
        val message: String,
        val code: Int = -1
    ) : ApiResponse<T>()

    data class Base<T>(
        val data: T,
        val message: String?
    ) : ApiResponse<T>()
}
