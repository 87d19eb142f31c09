/*
 * Coroutine body that sets a SpaceScreenState's search-visible flag, once per start and without
 * suspending. The flag becomes true only for a VOD-type space when disabled is false. Invoke
 * builds a fresh instance through create and runs invokeSuspend directly.
 */
package ai.screen.content;

import app.calratra.android.domain.common.model.model.AppSpace;
import app.calratra.android.domain.common.model.model.AppSpaceAiType;

import kotlin.ResultKt;

import q2.SpaceScreenState;

public final class VodStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppSpace space;
    public final boolean disabled;
    public final SpaceScreenState viewModel;
    /**
     * Arity 2 matches the (CoroutineScope, Continuation) call made through invoke.
     */
    public VodStateUpdater(AppSpace space, boolean disabled, SpaceScreenState vm, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.space = space;
        this.disabled = disabled;
        this.viewModel = vm;
    }
    @Override
    public Object invoke(Object p1, Object p2) { return ((VodStateUpdater) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE); }
    @Override public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation completion) {
        // Each start gets a new instance carrying the same space, disabled value and view model.
        return new VodStateUpdater(this.space, this.disabled, this.viewModel, completion);
    }
    @Override public Object invokeSuspend(Object p1) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);

        // A null space yields a null type, so isVod is false.
        boolean isVod = (this.space != null ? this.space.getAiType() : null) == AppSpaceAiType.VOD;
        // Example: a VOD space with disabled=false gives true; with disabled=true, or with a null
        // or non-VOD space, it gives false.
        boolean shouldShow = !this.disabled && isVod;

        SpaceScreenState vm = this.viewModel;
        // The state is written only when the stored value differs, so repeated runs with the same
        // inputs make no writes.
        if (((Boolean) vm.getSearchVisible().getValue()).booleanValue() != shouldShow) {
            vm.getSearchVisible().setValue(shouldShow);
            vm.copyFrom(vm);
        }

        return kotlin.Unit.INSTANCE;
    }
}
