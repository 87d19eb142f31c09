package ai.screen.content;

import com.google.android.gms.internal.measurement.D1_2;

import q2.SpaceScreenState;

/**
 * Coroutine body that marks the screen visible only when it is neither loading nor in error; it
 * runs straight through without suspending.
 */
public final class IdleStateUpdater extends S9.i_2 implements ba.m_2 {
    public final boolean loading;
    public final boolean error;
    public final SpaceScreenState viewModel;
    public IdleStateUpdater(boolean loading, boolean error, SpaceScreenState vm, Q9.c_2 completion) {
        super(2, completion);
        this.loading = loading;
        this.error = error;
        this.viewModel = vm;
    }
    @Override
    public Object invoke(Object p1, Object p2) { return ((IdleStateUpdater) this.create((xb.D_2) p1, (Q9.c_2) p2)).invokeSuspend(M9.A_2.a); }
    @Override public final Q9.c_2 create(Object p1, Q9.c_2 completion) {
        return new IdleStateUpdater(this.loading, this.error, this.viewModel, completion);
    }
    @Override public Object invokeSuspend(Object p1) {
        Object suspended = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(p1);

        boolean isIdle = !this.loading && !this.error;

        SpaceScreenState vm = this.viewModel;
        // Skips the write when visibility already matches, so repeated runs with the same inputs
        // cause no state change.
        if (((Boolean) vm.visible.getValue()).booleanValue() != isIdle) {
            vm.visible.setValue(isIdle);
            vm.copyFrom(vm);
        }

        return M9.A_2.a;
    }
}
