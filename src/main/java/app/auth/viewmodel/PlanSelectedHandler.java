package app.auth.viewmodel;

import M9.A_2;

import androidx.lifecycle.ViewModelKt;

import app.calratra.android.domain.subscription.model.OrderPlanDetails;

import com.google.android.gms.internal.measurement.D1_2;

import events.SubmitEvent;

/**
 * Turns the selected order and plan into a SubmitEvent on the view model's event channel.
 */
public final class PlanSelectedHandler extends S9.i_2 implements ba.m_2 {

    public Object details;

    public final OtpViewModel viewModel;

    public PlanSelectedHandler(OtpViewModel otpViewModel, Q9.c_2 continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
    }

    @Override
    public final Q9.c_2 create(Object obj, Q9.c_2 continuation) {
        PlanSelectedHandler planSelectedHandler = new PlanSelectedHandler(this.viewModel, continuation);
        planSelectedHandler.details = obj;
        return planSelectedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlanSelectedHandler) create((OrderPlanDetails) obj, (Q9.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R9.a_2 suspended = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(obj);
        OrderPlanDetails orderPlanDetails = (OrderPlanDetails) this.details;
        OtpViewModel otpViewModel = this.viewModel;
        // Fields come from both levels: the order id and price from the order, the rest from its
        // plan. Any null plan or details throws here.
        otpViewModel.event.emitEventInScope(ViewModelKt.getViewModelScope(otpViewModel), new SubmitEvent(orderPlanDetails.getId(), orderPlanDetails.getPlan().getId(), orderPlanDetails.getPlan().getPrice(), orderPlanDetails.getPlan().getDuration(), orderPlanDetails.getPlan().getRequestsTotal(), orderPlanDetails.getPlan().getDetails().getOriginalPrice(), orderPlanDetails.getPrice(), orderPlanDetails.getAvailableGateways()));
        return A_2.a;
    }
}
