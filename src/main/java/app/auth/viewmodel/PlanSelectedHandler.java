/*
 * Coroutine body that reports a chosen order plan to the view model's listeners. create stores the
 * OrderPlanDetails argument, invoke runs the new instance immediately, and invokeSuspend reads the
 * details and emits the event without suspending.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.calratra.android.domain.subscription.model.OrderPlanDetails;

import kotlin.ResultKt;

import events.OrderCreatedEvent;

/**
 * Turns the selected order and plan into an OrderCreatedEvent on the view model's event channel.
 */
public final class PlanSelectedHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The OrderPlanDetails to convert, set by create before invokeSuspend runs.
     */
    public Object details;

    public final OtpViewModel viewModel;

    public PlanSelectedHandler(OtpViewModel otpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PlanSelectedHandler planSelectedHandler = new PlanSelectedHandler(this.viewModel, continuation);
        planSelectedHandler.details = obj;
        return planSelectedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlanSelectedHandler) create((OrderPlanDetails) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OrderPlanDetails orderPlanDetails = (OrderPlanDetails) this.details;
        OtpViewModel otpViewModel = this.viewModel;
        // Argument order: order id, plan id, plan price, plan duration, plan request total,
        // original price from the plan details, then the order's own price and available gateways.
        // Two prices come from the plan and one from the order, so they must not be swapped. The
        // event is emitted in the view model scope.
        otpViewModel.getEvent().emitEventInScope(ViewModelKt.getViewModelScope(otpViewModel), new OrderCreatedEvent(orderPlanDetails.getId(), orderPlanDetails.getPlan().getId(), orderPlanDetails.getPlan().getPrice(), orderPlanDetails.getPlan().getDuration(), orderPlanDetails.getPlan().getRequestsTotal(), orderPlanDetails.getPlan().getDetails().getOriginalPrice(), orderPlanDetails.getPrice(), orderPlanDetails.getAvailableGateways()));
        return Unit.INSTANCE;
    }
}
