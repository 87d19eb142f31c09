/*
 * Coroutine body that copies the key of an AppSpace into the description of the
 * PermissionDialogState held in a MutableState. create clones it with a new continuation, and
 * invoke makes such a clone and runs it at once.
 */
package app.ui.spaces;

import androidx.compose.runtime.MutableState;

import app.calratra.android.domain.common.model.model.AppSpace;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.space.PermissionDialogState;

public final class SpaceKeyUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppSpace space;
    public final MutableState state;

    public SpaceKeyUpdater(AppSpace space, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        this.space = space;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SpaceKeyUpdater(this.space, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend runs directly and its result is ignored, so invoke returns Unit.
        SpaceKeyUpdater updater = (SpaceKeyUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit kunit = Unit.INSTANCE;
        updater.invokeSuspend(kunit);
        return kunit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);

        // The state must hold a non-null PermissionDialogState, or the next field access throws.
        PermissionDialogState dialogState = (PermissionDialogState) this.state.getValue();

        AppSpace space = this.space;
        // A null space writes null into the description.
        String key = space != null ? space.getKey() : null;
        dialogState.description.setValue(key);

        return Unit.INSTANCE;
    }
}
