/*
 * Coroutine body that keeps a SpaceScreenState's visible flag in step with a loading/error pair.
 * The flag is set to true only when neither loading nor error is set. Each run builds a fresh
 * instance through create and then executes invokeSuspend once, without suspending.
 */
package ai.screen.content;

import kotlin.ResultKt;

import q2.SpaceScreenState;

public final class IdleStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean loading;
    public final boolean error;
    public final SpaceScreenState viewModel;
    /**
     * Arity 2 matches the (CoroutineScope, Continuation) call made through invoke.
     */
    public IdleStateUpdater(boolean loading, boolean error, SpaceScreenState vm, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.loading = loading;
        this.error = error;
        this.viewModel = vm;
    }
    @Override
    public Object invoke(Object p1, Object p2) { return ((IdleStateUpdater) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE); }
    @Override public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation completion) {
        // Each start gets its own instance carrying the same captured values and the new
        // completion.
        return new IdleStateUpdater(this.loading, this.error, this.viewModel, completion);
    }
    @Override public Object invokeSuspend(Object p1) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);

        // Example: loading=false and error=false gives true; loading=true or error=true gives
        // false.
        boolean isIdle = !this.loading && !this.error;

        SpaceScreenState vm = this.viewModel;
        // The state is written only when its current value differs, so an unchanged value causes
        // no write.
        if (((Boolean) vm.getVisible().getValue()).booleanValue() != isIdle) {
            vm.getVisible().setValue(isIdle);
            vm.copyFrom(vm);
        }

        return kotlin.Unit.INSTANCE;
    }
}
