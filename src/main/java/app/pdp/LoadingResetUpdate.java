/*
 * On each run, replaces the view model's PdpViewState with a copy that has one boolean argument
 * set to true, wrapped in UpdatedState. No input is carried: create only rebinds the view model,
 * and invokeSuspend does the compareAndSet loop.
 */
package app.pdp;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class LoadingResetUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdpViewModel viewModel;

    public LoadingResetUpdate(PdpViewModel pdpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming object is ignored, so every run writes the same value.
        return new LoadingResetUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not Unit fails the cast before any state is read.
        return ((LoadingResetUpdate) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Object value;
        PdpViewState copy;
        // Retry until the copied state is swapped in atomically.
        do {
            value = mutableStateFlow.getValue();
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
            // The literal true sits in the same argument position that LastLogUpdate fills from
            // isViewBefore; the copy is rebuilt from the newest state on each retry.
            copy = pdpViewState != null
                    ? PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, 0L, 0, 0, null, null, 0L, false, false, false, true, false, false, false,
                    false, false, null, null, null, null, null, -67108865, 31) : null;
        } while (!mutableStateFlow.compareAndSet(value, new wrapper.UpdatedState(copy)));
        return kotlin.Unit.INSTANCE;
    }
}
