/*
 * Coroutine body that copies the Boolean in expandedState into scaffoldState's loading state when
 * the two differ. It then calls copyFrom on the scaffold state with the state itself. There is no
 * suspension point, so each run finishes in one step and returns Unit.
 */
package app.ui.layout;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q2.SpaceScreenState;
import kotlinx.coroutines.CoroutineScope;

public final class SyncStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpaceScreenState scaffoldState;
    public final MutableState<Boolean> expandedState;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public SyncStateSuspendLambda(SpaceScreenState spaceScreenState, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.scaffoldState = spaceScreenState;
        this.expandedState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SyncStateSuspendLambda(this.scaffoldState, this.expandedState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SyncStateSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Boolean expanded = this.expandedState.getValue();
        // Because the value is unboxed here, a null value in expandedState throws
        // NullPointerException.
        boolean expandedValue = expanded;
        SpaceScreenState spaceScreenState = this.scaffoldState;
        MutableState<Boolean> mutableState = spaceScreenState.getLoading();
        // The state is written only on a mismatch. For example, expanded true with loading false
        // sets loading to true and runs copyFrom, while equal values leave both untouched.
        if (mutableState.getValue().booleanValue() != expandedValue) {
            mutableState.setValue(expanded);
            spaceScreenState.copyFrom(spaceScreenState);
        }
        return Unit.INSTANCE;
    }
}
