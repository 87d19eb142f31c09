package pricing

import pricingstate.PricingViewState
import app.viewmodel.EventViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.resume.EventBus
import analytics.AnalyticsEvent
import purchase.Clock
import state.InitialState
import app.state.StateWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import billing.BillingRepository
import colors.ErrorColor
import com.google.android.gms.internal.measurement.D1_2

class PricingViewModel(
    val billingRepository: BillingRepository,
    val purchaseRepository: Clock,
    val analyticsEvent: AnalyticsEvent,
    val event: EventBus
) : EventViewModel(event) {

    /**
     * The state starts as InitialState with default products and selectedPlanIndex -1, so no plan
     * is selected before loading.
     */
    val uiState =
        MutableStateFlow<StateWrapper<PricingViewState>>(
            InitialState(
                PricingViewState(
                    products = ErrorColor.DEFAULT,
                    updatedProducts = ErrorColor.DEFAULT,
                    selectedPlanIndex = -1,
                    true,
                    true
                )
            )
        )

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Product loading starts as soon as the view model is created and runs in viewModelScope, so
     * it is cancelled when the view model is cleared. PricingViewModelLambda type 0 sets up the
     * result handling.
     */
    init {
        D1_2.d(
            {
                billingRepository.fetchProducts()
            },
            viewModelScope,
            PricingViewModelLambda(0, this)
        )
    }
}
