/*
 * Hides the software keyboard as a suspend effect. invoke builds a fresh copy around the same
 * keyboard controller, runs invokeSuspend once with Unit, and returns Unit.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class HideKeyboardEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SoftwareKeyboardController $keyboardController;

    public HideKeyboardEffect(SoftwareKeyboardController softwareKeyboardController, Continuation continuation) {
        super(2, continuation);
        this.$keyboardController = softwareKeyboardController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the captured controller moves into the new
        // instance.
        return new HideKeyboardEffect(this.$keyboardController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideKeyboardEffect hideKeyboardEffect = (HideKeyboardEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Nothing here suspends, so the effect completes within this call and its return value can
        // be dropped.
        hideKeyboardEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SoftwareKeyboardController softwareKeyboardController = this.$keyboardController;
        // A null controller is allowed and makes the effect do nothing.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide();
        }
        return Unit.INSTANCE;
    }
}
