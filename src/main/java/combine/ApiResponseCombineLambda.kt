package combine

import apierror.successOrThrow
import apierror.ApiException
import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs two independent requests concurrently in a child scope of the calling coroutine, so a
 * failure of one cancels the other, and merges their data through combiner into one response.
 */
class ApiResponseCombineLambda<Input1, Input2, ResultType>(
    private val combiner: suspend (input1: Input1?, input2: Input2?) -> ResultType,
    private val firstBlock: suspend () -> ApiResponse<Input1>,
    private val secondBlock: suspend () -> ApiResponse<Input2>,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ResultType> {
        // Only ApiException becomes ApiResponse.Error; any other exception propagates to the
        // caller.
        return try {
            coroutineScope {
                // Both blocks run concurrently; each result is unwrapped to its Success form
                val deferred1 = async {
                    firstBlock().successOrThrow()
                }
                val deferred2 = async {
                    secondBlock().successOrThrow()
                }

                // A null result from either block reaches the combiner as a null input rather than as
                // an error.
                val input1Data = deferred1.await()?.data
                val input2Data = deferred2.await()?.data


                ApiResponse.Success(combiner(input1Data, input2Data))
            }
        } catch (e: ApiException) {
            ApiResponse.Error(code = e.code, message = e.message)
        }
    }
}
