package clock

import api.ApiUrls
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ContentItemDTO
import app.calratra.android.domain.subscription.model.OrderPlanDetails
import app.subscription.plan.ApiResponseMapperKt
import app.subscription.plan.OrderPlanDetailsMapper
import datasource.CombinedSource
import app.bridge.TaggedAdapter
import app.calratra.android.domain.pdp.model.like.LikeState
import shared.CompositeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.UserSessionRepository
import subscription.quota.RequestQuotaRefresher

/**
 * Kind hub: [kind] picks the role. Kind 6 is the order repository over the subscription
 * repository in [source]; 16 gives the CMS addresses from the config store; 17 is the slide
 * repository over a [CombinedSource], run off the main thread.
 */
class Clock(val source: Any?, val kind: Int) {

    /** Kind 6: creates an unpaid order for the plan and maps it with its plan and gateways. */
    suspend fun purchase(planId: Int): ApiResponse<OrderPlanDetails> {
        // Only valid for kind 6; any other source fails this cast with a ClassCastException.
        val order = (source as RequestQuotaRefresher).planStatusApi.createOrder(planId)
        return ApiResponseMapperKt.transform(order, null, OrderPlanDetailsMapper(2, null))
    }

    /** Kind 16: the addresses, read from the stored config on every call. */
    val urls: ApiUrls
        get() = ApiUrls(source as UserSessionRepository<app.calratra.android.data.config.local.model.LocalConfigDTO>)

    /**
     * Kind 2, the like repository over the CMS adapter: counts a like or a dislike of the content
     * [id]. Clearing the state (NONE) sends nothing.
     */
    suspend fun updateLikeState(id: String, state: LikeState): ApiResponse<out Any?> {
        // A null value (NONE) returns a success with no data and sends no request.
        val value = state.value ?: return ApiResponse.Success<Any?>(null, "")
        // Only valid for kind 2, where the adapter's target is a CompositeSource whose source is
        // the ApiUrls.
        val shared = (source as TaggedAdapter).target as CompositeSource
        // True posts "like" and false posts "dislike"; nothing else is sent.
        return CombinedSource(shared.client, shared.source as ApiUrls).postLike(id, if (value) "like" else "dislike")
    }

    /** Kind 17. */
    suspend fun getSliderItems(): ApiResponse<List<ContentItemDTO>> =
        withContext(Dispatchers.IO) { (source as CombinedSource).getSliderItems() }
}
