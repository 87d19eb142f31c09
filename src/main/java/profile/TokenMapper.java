/*
 * Suspend lambda that accepts a TokenDTO and a completion but does nothing with the token; running
 * it only checks the incoming result and yields Unit.
 */
package profile;

import kotlin.Unit;

import app.calratra.android.data.common.model.TokenDTO;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TokenMapper extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object tokenDto, Continuation completion) {
        // The DTO argument is dropped; the new instance keeps only the completion.
        return new TokenMapper(2, completion);
    }

    @Override
    public final Object invoke(Object tokenDto, Object completion) {
        TokenMapper mapper
            = (TokenMapper) create((TokenDTO) tokenDto, (Continuation) completion);
        // Returns Unit itself rather than what invokeSuspend produced, which is also Unit.
        Unit unit = Unit.INSTANCE;
        mapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if result is a failure; otherwise nothing else happens.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public TokenMapper(int arity, Continuation completion) {
        super(arity, completion);
    }
}
