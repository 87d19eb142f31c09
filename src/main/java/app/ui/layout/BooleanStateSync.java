/*
 * Copies a Boolean from a BooleanHolder into a Compose MutableState when run as a coroutine
 * effect. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend finishes in a single step without suspending.
 */
package app.ui.layout;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import flags.BooleanHolder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/** Effect that copies the holder's flag into the target state. */
public final class BooleanStateSync extends SuspendLambda implements Function2 {
    public final BooleanHolder $source;
    public final MutableState $target;

    public BooleanStateSync(BooleanHolder source, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the CoroutineScope and Continuation arguments that invoke receives.
        super(2, continuation);
        this.$source = source;
        this.$target = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance with the same holder and target bound to the given
        // continuation.
        return new BooleanStateSync(this.$source, this.$target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanStateSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The holder's field is read when the effect runs, so a later change reaches the state
        // only if the effect runs again.
        this.$target.setValue(this.$source.value);
        return Unit.INSTANCE;
    }
}
