/*
 * A three-argument suspend lambda that always answers false. It treats its first argument as a
 * Number and ignores its second. It runs a fresh instance on its third argument, then discards
 * what that run returns.
 */
package player;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ErrorHandler extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public ErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object value, Object error, Object completion) {
        ((Number) value).intValue();
        new ErrorHandler(3, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; any other input ends in false.
        ResultKt.throwOnFailure(obj);
        return Boolean.FALSE;
    }
}
