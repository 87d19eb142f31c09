/*
 * Awaits one suspending API call, switches loading off, then hands Success data, or an Error's
 * message and code, to the callbacks.
 */
package callback

import app.calratra.android.common.network.ApiResponse

class ApiCallHandler(
    private val function: suspend () -> ApiResponse<Any>,
    private val callbacks: AdsTrackingScope
) {
    suspend operator fun invoke() {
        val response = function()
        callbacks.onLoading(false)
        // Any other response type is dropped after loading is cleared.
        when (response) {
            is ApiResponse.Success -> callbacks.onSuccess(response.data)
            is ApiResponse.Error -> callbacks.onError(
                response.message,
                response.code
            )
            else -> Unit
        }
    }
}
