/*
 * Starts SMS retrieval for the login screen as a suspend effect. invoke creates a fresh copy
 * holding the same LoginViewModel and Context, runs invokeSuspend once with Unit, and returns
 * Unit.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import sms.SmsRetrieverHelper;

public final class ContextActionEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel $this_setupContextActionEffect;
    public final Context $context;

    public ContextActionEffect(LoginViewModel loginViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.$this_setupContextActionEffect = loginViewModel;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextActionEffect(this.$this_setupContextActionEffect, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast, never stored. The new instance carries over
        // just the captured view model and context.
        ContextActionEffect contextActionEffect = (ContextActionEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contextActionEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Runs straight through without suspending, so invokeSuspend returns Unit and invoke can
        // drop its result.
        SmsRetrieverHelper.startSmsRetriever(this.$context);
        return Unit.INSTANCE;
    }
}
