package app.subscription.plan

import app.calratra.android.common.network.ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Success and Base both come out as Success; a Base response never stays Base.
 */
object ApiResponseMapperKt {
    /** Maps the data of a success; an error keeps its message and code. */
    fun <T, R> transform(response: ApiResponse<T>, data: R?, mapper: (T) -> R): ApiResponse<R> = when (response) {
        is ApiResponse.Success -> ApiResponse.Success(mapper(response.data), response.message)
        is ApiResponse.Base -> ApiResponse.Success(mapper(response.data), response.message)
        is ApiResponse.Error -> ApiResponse.Error(data, response.message, response.code)
    }

    /** Maps a response's data with a (data, continuation) mapper; errors pass through, or go to onError. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <I, O> transform(
        response: ApiResponse<I>,
        onError: (suspend (ApiResponse.Error<I>) -> ApiResponse<O>)?,
        mapper: Function2<Any?, Any?, Any?>,
    ): ApiResponse<O> {
        // The mapper gets the continuation and may return its result at once or suspend and resume
        // later; the cast to O is unchecked.
        suspend fun map(data: I?): O = suspendCoroutineUninterceptedOrReturn<Any?> { mapper(data, it) } as O
        // Without onError, an error is rebuilt with its message and code only; its data is not
        // carried over.
        return when (response) {
            is ApiResponse.Success -> ApiResponse.Success(map(response.data), response.message)
            is ApiResponse.Base -> ApiResponse.Success(map(response.data), response.message)
            is ApiResponse.Error -> onError?.invoke(response) ?: ApiResponse.Error(message = response.message, code = response.code)
        }
    }
}
