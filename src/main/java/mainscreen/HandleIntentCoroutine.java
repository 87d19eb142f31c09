/*
 * Runs MainActivity.handleIntent on the activity's current intent, as a suspend lambda with no
 * suspension point. invoke builds a fresh instance bound to the same activity for each call and
 * runs its body at once, returning Unit.
 */
package mainscreen;

import kotlin.Unit;

import app.calratra.android.activities.main.MainActivity;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HandleIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public HandleIntentCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleIntentCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleIntentCoroutine coroutine = (HandleIntentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        // The intent is fetched when the body runs, not when the lambda is created, so a newer
        // intent set on the activity is the one handled.
        this.activity.handleIntent(this.activity.getIntent());
        return Unit.INSTANCE;
    }
}
