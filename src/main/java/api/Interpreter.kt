package api

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.subscription.model.CreatePaymentDTO
import app.calratra.android.data.subscription.model.PlanItemDTO
import app.calratra.android.data.subscription.model.PlanStatusDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/** Subscription endpoints: plans, plan status (request quota) and order creation. */
class Interpreter(private val client: HttpClient, private val urls: ApiUrls) {

    suspend fun getPlanStatus(): ApiResponse<PlanStatusDTO> = call { client.get(urls.getPlanStatusUrl()) }

    suspend fun loadPlans(): ApiResponse<List<PlanItemDTO>> = call { client.get(urls.getPlansUrl()) }

    suspend fun loadPlanStatus(planId: Int, redirectBackUrl: String): ApiResponse<CreatePaymentDTO> = call {
        client.post(urls.getCreateOrderUrl(planId)) { parameter("redirect_back_url", redirectBackUrl) }
    }

    private suspend inline fun <reified T> call(request: () -> HttpResponse): ApiResponse<T> = try {
        val response = request()
        if (response.status.isSuccess()) {
            val base = response.body<ApiResponse.Base<T>>()
            ApiResponse.Success(base.data, base.message)
        } else {
            ApiResponse.Error(message = response.status.description, code = response.status.value)
        }
    } catch (e: Exception) {
        ApiResponse.Error(message = e.message.orEmpty())
    }
}
