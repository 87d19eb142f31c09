/*
 * Runs two requests in sequence, passing the first's data to the second, and wraps combiner's
 * merge of both data values in a Success response.
 */
package combine

import apierror.successOrThrow
import apierror.ApiException
import app.calratra.android.common.network.ApiResponse

object ApiResponseCombiner {
    @Suppress("TooGenericExceptionCaught")
    suspend fun <Input1, Input2, ResultType> combine(
        firstBlock: suspend () -> ApiResponse<Input1>,
        secondBlock: suspend (firstData: Input1?) -> ApiResponse<Input2>,
        combiner: suspend (input1: Input1?, input2: Input2?) -> ResultType,
    ): ApiResponse<ResultType?> {
        return try {
            // The second block runs after the first and receives its data
            val input1 = firstBlock().successOrThrow()?.data
            val input2 = secondBlock(input1).successOrThrow()?.data
            ApiResponse.Success(combiner(input1, input2))
        } catch (e: ApiException) {
            // An ApiException from any step skips the remaining steps and becomes an Error with
            // its code and message; other exceptions propagate.
            ApiResponse.Error(code = e.code, message = e.message)
        }
    }
}
