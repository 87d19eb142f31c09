/*
 * Awaits the call, clears loading, then reports its result; a thrown exception skips both
 * callbacks.
 */
package callback

class SuccessCallHandler(
    private val function: suspend () -> Any,
    private val callbacks: AdsTrackingScope
) {
    suspend operator fun invoke() {
        val response = function()
        callbacks.onLoading(false)
        callbacks.onSuccess(response)
    }
}
