/*
 * Applies a loaded PDP to the view model and then wakes a waiting caller. create makes a fresh
 * copy bound to the same view model and continuation and stores the PDP; invoke runs that copy at
 * once. The body never suspends: it rewrites the state flow in a compare-and-set loop, then
 * resumes the continuation with true.
 */
package app.pdp;

import app.calratra.android.domain.pdp.model.pdp.PDP;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.state.LoadedState;
import app.state.StateWrapper;
import k5.PdpViewState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PdpStateUpdate extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object pdpArgument;
    public final PdpViewModel viewModel;
    public final CancellableContinuation pdp;

    public PdpStateUpdate(PdpViewModel pdpViewModel, CancellableContinuation cancellableContinuation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
        this.pdp = cancellableContinuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PdpStateUpdate pdpStateUpdate = new PdpStateUpdate(this.viewModel, this.pdp, continuation);
        // The argument goes into a field because invokeSuspend reads the PDP from there, not from
        // its own parameter.
        pdpStateUpdate.pdpArgument = obj;
        return pdpStateUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdpStateUpdate) create((PDP) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; from invoke it is Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        PDP pdp = (PDP) this.pdpArgument;
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Object value;
        PdpViewState copy$default;
        // Copy the loaded PDP data into the current view state until the update wins the race.
        do {
            value = mutableStateFlow.getValue();
            StateWrapper stateWrapper = (StateWrapper) value;
            PdpViewState pdpViewState = (PdpViewState) stateWrapper.state;
            // Builds the new state from the value just read, filling in the PDP's id, links,
            // poster, type keys, end-roll values and tag; a null wrapped state yields LoadedState
            // of null. A failed compareAndSet repeats the read and rebuild against the newer
            // value.
            copy$default = pdpViewState != null ? PdpViewState.copy$default(pdpViewState, pdp.getId(), null, pdp.getStreamLink(), pdp.getAdsLink(), pdp.getPdpPoster(), pdp.getMediaHierarchyType().getKey(), pdp.getMediaContentType().name(), null, null, null, null, null, null, null, pdp.getEndRollPercentage(), 0L, 0L, 0, 0, pdp.getTag(), null, pdp.getEndRollTime(), false, false, false, false, false, false, false, false, false, null, null, null, null, null, -5259390, 31) : null;
        } while (!mutableStateFlow.compareAndSet(value, new LoadedState(copy$default)));
        // Runs only after compareAndSet succeeds, so the new state is already in the flow when the
        // waiter resumes.
        this.pdp.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
