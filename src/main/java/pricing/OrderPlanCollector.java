/*
 * Turns each OrderPlanDetails it receives into an OrderCreatedEvent and posts that event on the
 * PricingViewModel's event channel within the view model's scope. invoke calls create to build a
 * fresh collector carrying the incoming details, then runs that collector's body directly, so each
 * emission is handled by its own instance. The body finishes without suspending and returns Unit.
 */
package pricing;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.calratra.android.domain.subscription.model.OrderPlanDetails;

import com.google.android.gms.internal.measurement.ExceptionUtils;

import lambdas.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import events.OrderCreatedEvent;

import kotlin.jvm.functions.Function2;

// OrderPlanDetails collector
public final class OrderPlanCollector extends SuspendLambda implements ComposableContent {

    /**
     * Set only on instances returned by create; invokeSuspend reads it back as OrderPlanDetails.
     */
    public Object details;
    public final PricingViewModel viewModel;

    public OrderPlanCollector(PricingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object details, Continuation continuation) {
        OrderPlanCollector collector = new OrderPlanCollector(this.viewModel, continuation);
        collector.details = details;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A null or non-OrderPlanDetails p1 fails here at the cast or later when the event is
        // built, before anything is posted.
        OrderPlanCollector continuation = (OrderPlanCollector) create((OrderPlanDetails) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result is a failed Result. The Unit passed in by invoke is not a failure, so
        // this check passes.
        ExceptionUtils.throwOnFailure(result);

        OrderPlanDetails orderPlanDetails = (OrderPlanDetails) this.details;
        PricingViewModel viewModel = this.viewModel;
        // Requires getPlan() and the plan's getDetails() to be non-null, or building the event
        // throws NullPointerException. The event carries both the plan's original price and the
        // order's own price.
        OrderCreatedEvent orderEvent = new OrderCreatedEvent(
                orderPlanDetails.getId(),
                orderPlanDetails.getPlan().getId(),
                orderPlanDetails.getPlan().getPrice(),
                orderPlanDetails.getPlan().getDuration(),
                orderPlanDetails.getPlan().getRequestsTotal(),
                orderPlanDetails.getPlan().getDetails().getOriginalPrice(),
                orderPlanDetails.getPrice(),
                orderPlanDetails.getAvailableGateways()
        );

        viewModel.event.post(ViewModelKt.getViewModelScope(viewModel), orderEvent);
        return Unit.INSTANCE;
    }
}
