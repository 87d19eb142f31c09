/*
 * Takes a number and stores it as the timestamp in the view model's PdpViewState, publishing the
 * copy wrapped in UpdatedState. invoke and create both narrow the argument to a long, and create
 * saves it in the timestamp field. invokeSuspend then swaps in a copy through a compareAndSet
 * loop.
 */
package app.pdp;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class TimestampUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the argument; it stays 0 on an instance that was never produced by
     * create.
     */
    public long timestamp;
    public final PdpViewModel viewModel;

    public TimestampUpdate(PdpViewModel pdpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        TimestampUpdate timestampUpdate = new TimestampUpdate(this.viewModel, continuation);
        // Any Number is accepted, and longValue truncates a fractional value, so 1.9 becomes 1.
        timestampUpdate.timestamp = ((Number) obj).longValue();
        return timestampUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value is boxed into a Long before create unboxes it again, so a non-Number argument
        // fails here with ClassCastException.
        return ((TimestampUpdate) create(Long.valueOf(((Number) obj).longValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Copied to a local once, so every retry of the loop writes the same time.
        long time = this.timestamp;
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Object value;
        wrapper.UpdatedState updatedState;
        // Retry until the copied state is swapped in atomically.
        do {
            value = mutableStateFlow.getValue();
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
            PdpViewState copy;
            // Only the timestamp field is replaced, as selected by mask -2097153; a null state is
            // published as null.
            if (pdpViewState != null) {
                copy = PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, 0L, 0L, 0, 0, null, null, time, false, false, false, false, false, false,
                        false, false, false, null, null, null, null, null, -2097153, 31);
            } else {
                copy = null;
            }
            // A new wrapper is made on every attempt, so a failed compareAndSet never publishes a
            // copy built from stale state.
            updatedState = new wrapper.UpdatedState(copy);
        } while (!mutableStateFlow.compareAndSet(value, updatedState));
        return kotlin.Unit.INSTANCE;
    }
}
