/*
 * Applies each incoming PricingDetail to the PricingViewModel's uiState. invoke creates a
 * collector for that emission, bound to the detail, and runs its body at once. The body reads the
 * current state, builds a LoadedState from it, and publishes it with compareAndSet, repeating
 * until no other writer has changed uiState in between. When the current state holds no
 * PricingViewState, the result is LoadedState(null) and the detail's data is not applied.
 */
package pricing;

import kotlin.Unit;

import app.calratra.android.domain.subscription.model.PricingDetail;

import com.google.android.gms.internal.measurement.ExceptionUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import lambdas.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import viewstate.PricingViewState;

import app.state.StateWrapper;
import app.state.LoadedState;

import kotlin.jvm.functions.Function2;

// PricingDetail collector
public final class PricingDetailCollector extends SuspendLambda implements ComposableContent {
    /**
     * Filled by create for each emission; the cast in invokeSuspend assumes it is a PricingDetail.
     */
    public Object pricingDetail;
    public final PricingViewModel viewModel;

    public PricingDetailCollector(PricingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object pricingDetail, Continuation continuation) {
        PricingDetailCollector collector = new PricingDetailCollector(this.viewModel, continuation);
        collector.pricingDetail = pricingDetail;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PricingDetailCollector continuation = (PricingDetailCollector) create((PricingDetail) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Object updated;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ExceptionUtils.throwOnFailure(result);

        PricingDetail detail = (PricingDetail) this.pricingDetail; // Retrieve saved PricingDetail object
        MutableStateFlow uiState = this.viewModel.uiState;

        // Each retry rereads uiState and rebuilds the copy from whatever value is current, so a
        // concurrent update is not overwritten by a stale one.
        do {
            value = uiState.getValue();
            // Assumes every value held in uiState is a StateWrapper; anything else throws
            // ClassCastException.
            StateWrapper stateWrapper = (StateWrapper) value;
            PricingViewState pricingViewState = (PricingViewState) stateWrapper.data;

            if (pricingViewState != null) { // Check if pricingViewState is not null
                boolean loginStateKt = detail.isLogin(); // Retrieve isLogin status
                // Copies the existing view state, replacing the plans, questions and login flag
                // from the detail. The literals 0 and 12 are passed to copy as given.
                PricingViewState newPricingViewState = PricingViewState.copy(pricingViewState, detail.getPlans(), detail.getQuestions(), 0, loginStateKt, 12);
                updated = new LoadedState(newPricingViewState);
            } else {
                updated = new LoadedState(null);
            }
        } while (!uiState.compareAndSet(value, updated)); // Update uiState with the new value

        return Unit.INSTANCE;
    }
}
