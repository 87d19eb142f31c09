package app.calratra.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.common.ActionCallback;
import app.ui.common.ComposableContent;

import com.google.android.gms.internal.measurement.D1_2;

// Coroutine body: once the result reports success, clears the flag and runs the stored callback.
public final class ResetStateEffectDuplicate extends S9.i_2 implements ComposableContent {

    /**
     * Same body as ResetStateEffect: the result is checked once and nothing is retried when it
     * reports failure.
     */
    public final D6.y_2 result;
    public final MutableState flagState;
    public final State callbackState;

    public ResetStateEffectDuplicate(D6.y_2 result, MutableState flagState,
            State callbackState, Q9.c_2 continuation) {
        // Arity 2 matches invoke, which takes a scope object and a continuation.
        super(2, continuation);
        this.result = result; this.flagState = flagState; this.callbackState = callbackState;
    }

    @Override
    public final Q9.c_2 create(Object obj, Q9.c_2 continuation) {
        return new ResetStateEffectDuplicate(this.result, this.flagState, this.callbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateEffectDuplicate) create((xb.D_2) obj, (Q9.c_2) obj2)).invokeSuspend(M9.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R9.a_2 coroutineSingletons = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(obj);
        // The flag is cleared first, so the callback always runs after the flag is already false.
        if (this.result.b()) {
            this.flagState.setValue(false);
            ((ActionCallback) this.callbackState.getValue()).invoke();
        }
        return M9.A_2.a;
    }
}
