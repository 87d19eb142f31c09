/*
 * Applies a LastestLog to the view model's state and then passes the log's id to a waiting
 * continuation. create stores the log in state$delegate. invokeSuspend copies the current
 * PdpViewState with the log's milliseconds and isViewBefore value and publishes it wrapped in
 * TrackedState, not the UpdatedState the other updates here use. Only after that swap succeeds
 * does it resume $continuation with the id, which it does even when the state was null.
 */
package app.pdp;

import app.calratra.android.domain.pdp.model.tracker.LastestLog;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class LastLogUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Receives the LastestLog passed to create; read once at the start of invokeSuspend.
     */
    public Object state$delegate;
    public final PdpViewModel viewModel;
    /**
     * Resumed with the log id once the state update is published; every instance made by create
     * shares it.
     */
    public final async.PendingContinuation $continuation;

    public LastLogUpdate(PdpViewModel pdpViewModel, async.PendingContinuation pendingContinuation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
        this.$continuation = pendingContinuation;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LastLogUpdate lastLogUpdate = new LastLogUpdate(this.viewModel, this.$continuation, continuation);
        lastLogUpdate.state$delegate = obj;
        return lastLogUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastLogUpdate) create((LastestLog) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LastestLog lastestLog = (LastestLog) this.state$delegate;
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Object value;
        PdpViewState copy;
        // Retry until the copied state is swapped in atomically.
        do {
            value = mutableStateFlow.getValue();
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
            // Both values come from the same lastestLog on every attempt, so a retry writes
            // identical data onto the fresher state.
            copy = pdpViewState != null
                    ? PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, lastestLog.getMilliseconds(), 0, 0, null, null, 0L, false, false, false,
                    lastestLog.isViewBefore(), false, false, false, false, false, null, null, null, null, null, -67239937,
                    31) : null;
        } while (!mutableStateFlow.compareAndSet(value, new wrapper.TrackedState(copy)));
        // The id is read after the loop, so the waiting caller resumes only once the new state is
        // already visible to readers of the flow.
        String id = lastestLog.getId();
        this.$continuation.resumeWith(id);
        return kotlin.Unit.INSTANCE;
    }
}
