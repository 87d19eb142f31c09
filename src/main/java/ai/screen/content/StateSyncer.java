package ai.screen.content;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.internal.measurement.D1_2;

import ime.ImeState;

/**
 * Coroutine body that copies the current IME visibility into a compose state once per run; it
 * never suspends.
 */
public final class StateSyncer extends S9.i_2 implements ba.m_2 {

    public final ImeState source;
    public final MutableState state;

    public StateSyncer(ImeState source, MutableState state, Q9.c_2 completion) {
        super(2, completion);
        this.source = source;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StateSyncer) this.create((xb.D_2) p1, (Q9.c_2) p2)).invokeSuspend(M9.A_2.a);
    }

    @Override
    public final Q9.c_2 create(Object p1, Q9.c_2 completion) {
        return new StateSyncer(this.source, this.state, completion);
    }

    @Override
    public Object invokeSuspend(Object p1) {
        Object suspended = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(p1);
        // The value is read when the body runs, not when the object is built, so a restart picks
        // up the latest visibility.
        Boolean imeVisible = this.source.visible;
        this.state.setValue(imeVisible);
        return M9.A_2.a;
    }
}
