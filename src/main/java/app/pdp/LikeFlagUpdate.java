/*
 * Takes a Like and stores its isLike value in the view model's PdpViewState. create keeps the Like
 * in state$delegate, and invokeSuspend reads it and loops on compareAndSet until a copy, wrapped
 * in UpdatedState, replaces the exact value it was built from.
 */
package app.pdp;

import app.calratra.android.domain.pdp.model.like.Like;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class LikeFlagUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The Like passed to create; since each call gets a new instance, values from different calls
     * never mix.
     */
    public Object state$delegate;
    public final PdpViewModel viewModel;

    public LikeFlagUpdate(PdpViewModel pdpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LikeFlagUpdate likeFlagUpdate = new LikeFlagUpdate(this.viewModel, continuation);
        likeFlagUpdate.state$delegate = obj;
        return likeFlagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a Like fails the cast here.
        return ((LikeFlagUpdate) create((Like) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Like like = (Like) this.state$delegate;
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Object value;
        PdpViewState copy;
        // Retry until the copied state is swapped in atomically.
        do {
            value = mutableStateFlow.getValue();
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
            // A null view state still yields a new UpdatedState(null), so the flow's value is
            // replaced even when there is nothing to copy.
            copy = pdpViewState != null
                    ? PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, 0L, 0, 0, null, null, 0L, false, false, false, false, false, false, false,
                    false, false, null, null, null, null, like.isLike(), -1, 15) : null;
        } while (!mutableStateFlow.compareAndSet(value, new wrapper.UpdatedState(copy)));
        return kotlin.Unit.INSTANCE;
    }
}
