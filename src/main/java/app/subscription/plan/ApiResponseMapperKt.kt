package app.subscription.plan

import app.calratra.android.common.network.ApiResponse

object ApiResponseMapperKt {
    /** Maps the data of a success; an error keeps its message and code. */
    fun <T, R> transform(response: ApiResponse<T>, data: R?, mapper: (T) -> R): ApiResponse<R> = when (response) {
        is ApiResponse.Success -> ApiResponse.Success(mapper(response.data), response.message)
        is ApiResponse.Base -> ApiResponse.Success(mapper(response.data), response.message)
        is ApiResponse.Error -> ApiResponse.Error(data, response.message, response.code)
    }
}
