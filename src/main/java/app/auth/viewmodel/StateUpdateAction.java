/*
 * Two-argument callback whose behaviour is fixed by the variant passed at construction. Both
 * variants take a string and an integer and ignore their values. Variant 0 rewrites the shared
 * view state through a compare-and-set loop, and every other variant emits an event in the view
 * model scope.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import app.otp.state.OtpViewState;

import androidx.lifecycle.ViewModelKt;

import events.CancelEvent;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state.LoadedState;
import app.state.StateWrapper;

public final class StateUpdateAction implements kotlin.jvm.functions.Function2 {

    /**
     * Chosen once by the constructor; it selects the switch branch on every invoke.
     */
    public final int variant;

    public final OtpViewModel viewModel;

    public StateUpdateAction(OtpViewModel otpViewModel, int i) {
        this.variant = i;
        this.viewModel = otpViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 marks the submitted code wrong; any other variant (order creation failed) emits a cancel event.
        switch (this.variant) {
            case 0: {
                String text = (String) obj;
                ((Integer) obj2).getClass();
                MutableStateFlow mutableState = this.viewModel.getMutableState();
                Object expected;
                OtpViewState updated;
                // The loop retries when another writer changes the state between the read and
                // compareAndSet, so the copy is built from the value actually replaced.
                do {
                    Object value = mutableState.getValue();
                    expected = value;
                    // Every field is copied from the current state except two: the sixth argument
                    // is forced to false and the ninth to true.
                    OtpViewState current = (OtpViewState) ((StateWrapper) value).value;
                    // The typed code is refused: it is no longer valid and is marked wrong. A null
                    // wrapped state is stored as a LoadedState of null.
                    updated = current != null
                            ? current.copy(current.getProfileCompleted(), current.getPlanId(), current.getPhoneNumber(), current.getOtpCode(),
                                    current.getPhoneNumberIsValid(), false, current.isReadingOtpSms(), current.isRegistering(), true,
                                    current.getTotalRemainingTime(), current.getRemainingTimeText(), current.isRemainingTimeFinished())
                            : null;
                } while (!mutableState.compareAndSet(expected, new LoadedState(updated)));
                break;
            }
            default: {
                String text = (String) obj;
                ((Integer) obj2).intValue();
                OtpViewModel otpViewModel = this.viewModel;
                otpViewModel.getEvent().emitEventInScope(ViewModelKt.getViewModelScope(otpViewModel), CancelEvent.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
