/*
 * Writes a LikeState, fixed at construction, into the view model's PdpViewState each time it is
 * invoked. The first invoke argument is only cast to Unit and then ignored. create passes
 * $likeState on to each new instance, and invokeSuspend replaces the state through a compareAndSet
 * loop, wrapping the copy in UpdatedState.
 */
package app.pdp;

import app.calratra.android.domain.pdp.model.like.LikeState;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class LikeStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdpViewModel viewModel;
    /**
     * Written on every run; each instance made by create shares the same reference.
     */
    public final LikeState $likeState;

    public LikeStateUpdate(PdpViewModel pdpViewModel, LikeState likeState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
        this.$likeState = likeState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // obj is dropped because this update takes no per-call input.
        return new LikeStateUpdate(this.viewModel, this.$likeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LikeStateUpdate) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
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
            // Fills the same argument position that LikeFlagUpdate fills from Like.isLike(), here
            // with the whole LikeState object.
            copy = pdpViewState != null
                    ? PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, 0L, 0, 0, null, null, 0L, false, false, false, false, false, false, false,
                    false, false, null, null, null, null, this.$likeState, -1, 15) : null;
        } while (!mutableStateFlow.compareAndSet(value, new wrapper.UpdatedState(copy)));
        return kotlin.Unit.INSTANCE;
    }
}
