/*
 * Checks ApiResponseCombiner.combine. It runs a first request, hands that request's data to a
 * second one, then merges the two results. An Error from the first request becomes the combined
 * result, with its message and code kept.
 */
package combine

import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiResponseCombinerTest {
    @Test
    fun secondRequestGetsTheFirstsDataAndAnErrorBecomesTheResult() = runBlocking {
        // The first request yields 2, the second gets 2 and yields 20, and the merge adds them: 2
        // + 20 = 22. The result is wrapped as Success even though the second step answered with
        // Base.
        val sum = ApiResponseCombiner.combine(
            { ApiResponse.Success(2) },
            { first: Int? -> ApiResponse.Base(first!! * 10, null) },
            { a: Int?, b: Int? -> a!! + b!! }
        )
        assertEquals(ApiResponse.Success(22), sum)

        val failed = ApiResponseCombiner.combine(
            { ApiResponse.Error<Int>(message = "no quota", code = 402) },
            { _: Int? -> ApiResponse.Success(1) },
            { a: Int?, b: Int? -> "$a $b" }
        )
        assertEquals(ApiResponse.Error<String?>(message = "no quota", code = 402), failed)
    }
}
