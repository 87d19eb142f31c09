/*
 * Suspend predicate that tells whether a given time has reached the captured trigger.
 */
package player.ui;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TimeReachedCheck extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $trigger;
    /**
     * The value under test, set from the first argument in create.
     */
    public long J$0;

    public TimeReachedCheck(long j, Continuation continuation) {
        super(2, continuation);
        this.$trigger = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimeReachedCheck timeReachedCheck = new TimeReachedCheck(this.$trigger, continuation);
        // Any Number is accepted and narrowed to long.
        timeReachedCheck.J$0 = ((Number) obj).longValue();
        return timeReachedCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        // Unlike the Unit-returning lambdas, invoke here hands back the Boolean that invokeSuspend
        // computes.
        return ((TimeReachedCheck) create(Long.valueOf(longValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The test is inclusive: with a trigger of 5000, a value of 4999 gives false and 5000
        // gives true.
        return Boolean.valueOf(this.J$0 >= this.$trigger);
    }
}
