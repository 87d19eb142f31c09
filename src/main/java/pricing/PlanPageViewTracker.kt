package pricing

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.State
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import app.ui.space.PermissionDialogState
import pricingstate.PricingViewState
import app.state.StateWrapper
import app.state.LoadedState
import app.coroutines.resume.UiEvent
import app.state.SuccessResult

internal suspend fun PlanPageViewTracker(viewModel: PricingViewModel, sourcePage: PermissionDialogState, plansState: State<*>, selectedPlanState: State<*>) {
    // A null rationale is sent as an empty source_page value.
    val st = sourcePage.rationale.value as String?


    val viewState = (viewModel.uiStateFlow.value as StateWrapper<*>).value as PricingViewState?
    if (viewState?.isPageViewPending == true) {
        val mutableMapOf = mapOf(
            "source_page" to (st ?: "")
        )
        val context = viewModel.analyticsEvent.context
        // An explicit intent, so only AnalyticsEventReceiver gets the event broadcast.
        val intent = Intent(context, AnalyticsEventReceiver::class.java).apply {
            action = "analytics_event_action"
        }
        intent.putExtra("analytics_event_name", "plan_page_view")
        val bundle = Bundle()
        for ((key, value) in mutableMapOf) {
            bundle.putString(key, value)
        }
        intent.putExtra("analytics_event_params", bundle)
        context.sendBroadcast(intent)


        // Clear the pending flag atomically so the page view is reported once
        var value: StateWrapper<PricingViewState>
        // Reads, copies and compare-and-sets until no other writer changed uiState in between.
        // This clears only the flag and keeps concurrent updates.
        do {
            value = viewModel.uiState.value
            val viewState = value.value as PricingViewState?
            // The wrapper keeps its kind, so a page already loaded does not go back to loading.
            val copy = viewState?.copy(isPageViewPending = false)
            val state = if (value is LoadedState) LoadedState(copy) else SuccessResult(copy)
        } while (
            !viewModel.uiState.compareAndSet(value, state)
        )
    }

    // Suspends for as long as the events flow keeps emitting, so it runs after the one-time page
    // view report. StateEventCollector sends ForbiddenEvent to the login callback and
    // OrderCreatedEvent to checkout.
    viewModel.eventHandler.collectEvents(StateEventCollector(plansState, selectedPlanState, null) as suspend (UiEvent) -> Unit)

}
