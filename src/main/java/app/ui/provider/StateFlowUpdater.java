/*
 * Function0 that rewraps a CheckoutViewModel's UI state. Mode 0 wraps the current CheckoutDetails
 * in a SuccessResult, and any other mode wraps it in a LoadedState. Both loops read the state,
 * pass its data through copyOf (a null stays null), and retry compareAndSet until no concurrent
 * writer got in between.
 */
package app.ui.provider;

import app.checkout.CheckoutDetails;

import app.state.LoadedState;
import app.state.StateWrapper;
import app.state.SuccessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowUpdater implements Function0 {
    public final int mode;
    public final CheckoutViewModel viewModel;

    public StateFlowUpdater(CheckoutViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableStateFlow flow = viewModel.mutableUiState;
                Object previous;
                CheckoutDetails copy;
                // Retry until the new state is stored without a concurrent change.
                do {
                    Object value;
                    previous = value = flow.getValue();
                    CheckoutDetails content = (CheckoutDetails) ((StateWrapper) value).data;
                    // A null data field carries through as null inside the new wrapper.
                    copy = content != null ? CheckoutDetails.copyOf(content) : null;
                } while (!flow.compareAndSet(previous, new SuccessResult(copy)));
                return Unit.INSTANCE;
            }
            // Same retry loop as mode 0; only the wrapper type differs, so every nonzero mode
            // yields a LoadedState.
            default: {
                MutableStateFlow flow = viewModel.mutableUiState;
                Object previous;
                CheckoutDetails copy;
                do {
                    Object value;
                    previous = value = flow.getValue();
                    CheckoutDetails content = (CheckoutDetails) ((StateWrapper) value).data;
                    copy = content != null ? CheckoutDetails.copyOf(content) : null;
                } while (!flow.compareAndSet(previous, new LoadedState(copy)));
                return Unit.INSTANCE;
            }
        }
    }
}
