package api

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.subscription.model.CreatePaymentBodyDTO
import app.calratra.android.data.subscription.model.CreatePaymentDTO
import app.calratra.android.data.subscription.model.OrderPlanDTO
import app.calratra.android.data.subscription.model.PlanIdDTO
import app.calratra.android.data.subscription.model.PlanItemDTO
import app.calratra.android.data.subscription.model.PlanStatusDTO
import io.ktor.client.HttpClient
import shared.ModeAdapter
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/** Subscription endpoints: plans, plan status (request quota) and order creation. */
class Interpreter(private val client: HttpClient, private val urls: ApiUrls) {

    /** As app/di builds it: the addresses come from a ModeAdapter of kind 1 over the config store. */
    constructor(client: HttpClient, urls: ModeAdapter) : this(client, urls.urls)

    /**
     * Each endpoint goes through call, so none of them throws; failures come back as Error.
     */
    suspend fun getPlanStatus(): ApiResponse<PlanStatusDTO> = call { client.get(urls.getPlanStatusUrl()) }

    suspend fun loadPlans(): ApiResponse<List<PlanItemDTO>> = call { client.get(urls.getPlansUrl()) }

    /**
     * Posts to the create-order address for the plan, with the redirect as a query parameter and
     * no body.
     */
    suspend fun loadPlanStatus(planId: Int, redirectBackUrl: String): ApiResponse<CreatePaymentDTO> = call {
        client.post(urls.getCreateOrderUrl(planId)) { parameter("redirect_back_url", redirectBackUrl) }
    }

    /** Creates an unpaid order for a plan. */
    suspend fun createOrder(planId: Int): ApiResponse<OrderPlanDTO> = call {
        // The JSON content type is set before the body so the plan id is serialized as JSON.
        client.post(urls.getOrderUrl()) { contentType(ContentType.Application.Json); setBody(PlanIdDTO(planId)) }
    }

    /** Starts the payment of an order through a gateway; the answer holds the payment page URL. */
    suspend fun createOrderPayment(orderId: Int, gateway: String, redirectBackUrl: String): ApiResponse<CreatePaymentDTO> = call {
        client.post(urls.getOrderPaymentUrl(orderId)) {
            // The redirect travels in the query string and the gateway in the JSON body.
            parameter("redirect_back_url", redirectBackUrl)
            contentType(ContentType.Application.Json); setBody(CreatePaymentBodyDTO(gateway))
        }
    }

    /** The order with its plan and payment status. */
    suspend fun getOrder(orderId: Int): ApiResponse<OrderPlanDTO> = call { client.get(urls.getOrderDetailsUrl(orderId)) }

    /**
     * Inline and reified so the Base envelope is decoded with the caller's data type.
     */
    private suspend inline fun <reified T> call(request: () -> HttpResponse): ApiResponse<T> = try {
        val response = request()
        if (response.status.isSuccess()) {
            // A 2xx body must be a Base envelope; a body that does not decode lands in the catch
            // below.
            val base = response.body<ApiResponse.Base<T>>()
            ApiResponse.Success(base.data, base.message)
        } else {
            // A 402 answer gives code 402 with its status text, "Payment Required".
            ApiResponse.Error(message = response.status.description, code = response.status.value)
        }
    } catch (e: Exception) {
        // A null exception message becomes empty; no code is given.
        ApiResponse.Error(message = e.message.orEmpty())
    }
}
