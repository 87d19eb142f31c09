package app.auth.viewmodel;

import kotlin.Unit;

import app.otp.state.OtpViewState;

import androidx.lifecycle.ViewModelKt;

import events.CancelEvent;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state.LoadedState;
import app.state.StateWrapper;

public final class StateUpdateAction implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final OtpViewModel viewModel;

    public StateUpdateAction(OtpViewModel otpViewModel, int i) {
        this.variant = i;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 marks the loaded state; any other variant emits a cancel event.
        switch (this.variant) {
            case 0: {
                String text = (String) obj;
                ((Integer) obj2).getClass();
                MutableStateFlow mutableState = this.viewModel.mutableState;
                Object expected;
                OtpViewState updated;
                // Retries until compareAndSet succeeds, so a concurrent state change is reread
                // instead of overwritten.
                do {
                    Object value = mutableState.getValue();
                    expected = value;
                    OtpViewState current = (OtpViewState) ((StateWrapper) value).wrapped;
                    // Mask 3807 keeps every field but one; that field is set to true. A null
                    // wrapped state is stored as a LoadedState of null.
                    updated = current != null
                            ? OtpViewState.copy$default(current, false, 0, null, null, false, false, false, true, 0, null, false, 3807)
                            : null;
                } while (!mutableState.compareAndSet(expected, new LoadedState(updated)));
                break;
            }
            default: {
                String text = (String) obj;
                ((Integer) obj2).intValue();
                OtpViewModel otpViewModel = this.viewModel;
                otpViewModel.event.emitEventInScope(ViewModelKt.getViewModelScope(otpViewModel), CancelEvent.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
