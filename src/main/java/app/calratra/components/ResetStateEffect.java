package app.calratra.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.common.ActionCallback;
import app.ui.common.ComposableContent;

import com.google.android.gms.internal.measurement.D1_2;

// Coroutine body: once the result reports success, clears the flag and runs the stored callback.
public final class ResetStateEffect extends S9.i_2 implements ComposableContent {

    /**
     * The result is read only once per run; if it has not succeeded yet, nothing changes and the
     * callback is not run.
     */
    public final D6.y_2 result;
    public final MutableState flagState;
    public final State callbackState;

    public ResetStateEffect(D6.y_2 result, MutableState flagState,
            State callbackState, Q9.c_2 continuation) {
        // Arity 2 matches invoke, which takes a scope object and a continuation.
        super(2, continuation);
        this.result = result; this.flagState = flagState; this.callbackState = callbackState;
    }

    @Override
    public final Q9.c_2 create(Object obj, Q9.c_2 continuation) {
        return new ResetStateEffect(this.result, this.flagState, this.callbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateEffect) create((xb.D_2) obj, (Q9.c_2) obj2)).invokeSuspend(M9.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R9.a_2 coroutineSingletons = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(obj);
        // Clearing the flag before running the callback means the callback already sees the flag
        // as false.
        if (this.result.b()) {
            this.flagState.setValue(false);
            ((ActionCallback) this.callbackState.getValue()).invoke();
        }
        return M9.A_2.a;
    }
}
