/*
 * Coroutine body launched by KeepScreenOn's LaunchedEffect: each run sets the captured view's
 * keep-screen-on flag to the captured value and finishes without suspending. invoke builds a fresh
 * copy through create, bound to the given continuation, and runs it at once.
 */
package extensions;

import kotlin.Unit;

import android.view.View;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KeepScreenOnEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final boolean keepScreenOn;

    public KeepScreenOnEffect(View view, boolean z10, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.keepScreenOn = z10;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeepScreenOnEffect(this.view, this.keepScreenOn, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before the view is touched.
        ResultKt.throwOnFailure(obj);
        this.view.setKeepScreenOn(this.keepScreenOn);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepScreenOnEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
