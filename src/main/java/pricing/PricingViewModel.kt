/*
 * Holds the pricing screen state in a MutableStateFlow and exposes it read-only to the UI.
 * Construction launches the product fetch, whose callbacks in PricingViewModelLambda fill in
 * products, updatedProducts and isLogin. Choosing a plan emits ForbiddenEvent when isLogin is not
 * true. Otherwise it loads the order, marks the plan selected while loading and emits
 * OrderCreatedEvent built from the order on success.
 */
package pricing

import pricingstate.PricingViewState
import app.viewmodel.EventViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.resume.EventBus
import analytics.AnalyticsEvent
import clock.Clock
import app.state.SuccessResult
import app.state.LoadedState
import callback.launchRequest
import app.calratra.android.domain.subscription.model.OrderPlanDetails
import events.ForbiddenEvent
import events.OrderCreatedEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import app.state.StateWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import plan.PlanRepository

class PricingViewModel(
    val billingRepository: PlanRepository,
    val purchaseRepository: Clock,
    val analyticsEvent: AnalyticsEvent,
    val event: EventBus
) : EventViewModel(event) {

    /**
     * The state starts as loading with default products and selectedPlanIndex -1, so no plan
     * is selected before loading.
     */
    val uiState =
        MutableStateFlow<StateWrapper<PricingViewState>>(
            SuccessResult(
                PricingViewState(
                    products = persistentListOf(),
                    updatedProducts = persistentListOf(),
                    selectedPlanIndex = -1,
                    true,
                    true
                )
            )
        )

    /**
     * Read-only view for collectors; every write goes through uiState.update.
     */
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Runs once at construction, so products start loading as soon as the view model exists;
        // callbacks are configured by a type-0 PricingViewModelLambda.
        launchRequest(
            {
                billingRepository.fetchProducts()
            },
            viewModelScope,
            PricingViewModelLambda(0, this)
        )
    }

    /** Plan chosen: signed out, goes to login; else creates its order and sends it on to checkout. */
    fun getPlan(planId: Int) {
        // A null state value and an isLogin of false both take the signed-out path.
        if (uiState.value.value?.isLogin != true) {
            event.emitEventInScope(viewModelScope, ForbiddenEvent(planId))
            return
        }
        // While the request loads, selectedPlanIndex is planId and returns to -1 when loading
        // ends, so planId 2 is highlighted only during its own request.
        launchRequest({ LoadOrderCoroutine(this, planId).load() }, viewModelScope) { request ->
            request.onLoading = { loading ->
                uiState.update { LoadedState(it.value?.copy(selectedPlanIndex = if (loading) planId else -1)) }
            }
            // The result is read as OrderPlanDetails, and its id, plan fields, original price,
            // final price and gateways go into the event in that order.
            request.onSuccess = { result ->
                val order = result as OrderPlanDetails
                event.emitEventInScope(viewModelScope, OrderCreatedEvent(
                    order.id, order.plan.id, order.plan.price, order.plan.duration, order.plan.requestsTotal,
                    order.plan.details.originalPrice, order.price, order.availableGateways,
                ))
            }
        }
    }
}
