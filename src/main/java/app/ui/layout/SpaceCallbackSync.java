/*
 * Passes the currently selected space from a SpaceScreenState to a callback, run as a one-step
 * coroutine effect. invoke builds a fresh instance with create and runs invokeSuspend.
 * invokeSuspend reads the callback out of a State, so whichever Function1 is stored at that moment
 * receives the value.
 */
package app.ui.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import q2.SpaceScreenState;

/** Effect that passes the currently selected space to the latest callback. */
public final class SpaceCallbackSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * State that holds a Function1; reading it at run time means a callback replaced after launch
     * is still the one called.
     */
    public final State $callbackState;
    public final MutableState $spaceState;

    /**
     * Arity 2 lets the coroutine machinery call invoke with a scope and a continuation.
     */
    public SpaceCallbackSync(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$callbackState = state;
        this.$spaceState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpaceCallbackSync(this.$callbackState, this.$spaceState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to satisfy the signature; invokeSuspend never uses it.
        return ((SpaceCallbackSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here; otherwise the following statement reads the selected
        // space's State value and passes it to the callback, then returns Unit.
        ResultKt.throwOnFailure(obj);
        ((Function1) this.$callbackState.getValue()).invoke(((SpaceScreenState) this.$spaceState.getValue()).getSelectedSpace().getValue());
        return Unit.INSTANCE;
    }
}
