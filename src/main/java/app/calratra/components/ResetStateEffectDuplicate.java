/*
 * A coroutine body that checks result.b() once. On true, it writes false into the flag state and
 * then invokes the Function0 read from the callback state at that time, so a callback replaced
 * before the run is the one that fires. Nothing suspends, so the body always completes with Unit.
 */
package app.calratra.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

// Coroutine body: once the result reports success, clears the flag and runs the stored callback.
public final class ResetStateEffectDuplicate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    public final D6.y_2 result;
    public final MutableState flagState;
    public final State callbackState;

    public ResetStateEffectDuplicate(D6.y_2 result, MutableState flagState,
            State callbackState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = result; this.flagState = flagState; this.callbackState = callbackState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create copies the three captured references into a new instance tied to the given
        // continuation.
        return new ResetStateEffectDuplicate(this.result, this.flagState, this.callbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateEffectDuplicate) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the incoming result is thrown here, before either state is
        // touched.
        ResultKt.throwOnFailure(obj);
        if (this.result.b()) {
            this.flagState.setValue(false);
            ((Function0) this.callbackState.getValue()).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
