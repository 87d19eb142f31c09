/*
 * Takes an ItemList and writes it into the view model's PdpViewState, publishing the result
 * wrapped in UpdatedState. create stores the incoming list in data, and invokeSuspend then reads
 * it and replaces the state with a copy that carries the list. A null current state is published
 * as null.
 */
package app.pdp;

import kotlin.ResultKt;

import immutable.ItemList;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class ItemsUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the ItemList passed to create; invokeSuspend reads it once.
     */
    public Object data;
    public final PdpViewModel viewModel;

    public ItemsUpdate(PdpViewModel pdpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ItemsUpdate itemsUpdate = new ItemsUpdate(this.viewModel, continuation);
        itemsUpdate.data = obj;
        return itemsUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ItemList, so any other type throws ClassCastException
        // before the state is touched.
        return ((ItemsUpdate) create((ItemList) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ItemList itemList = (ItemList) this.data;
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Object value;
        wrapper.UpdatedState updatedState;
        // Retry until the copied state is swapped in atomically.
        do {
            value = mutableStateFlow.getValue();
            // The flow's value must be a StateWrapper; its data field holds the view state or
            // null.
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
            PdpViewState copy;
            if (pdpViewState != null) {
                // Builds a new state object from the current one with itemList in its item slot,
                // leaving the object that was read unchanged for compareAndSet to compare against.
                copy = PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, 0L, 0L, 0, 0, itemList, null, 0L, false, false, false, false, false, false,
                        false, false, false, null, null, null, null, null, -1048577, 31);
            } else {
                copy = null;
            }
            updatedState = new wrapper.UpdatedState(copy);
        } while (!mutableStateFlow.compareAndSet(value, updatedState));
        return kotlin.Unit.INSTANCE;
    }
}
