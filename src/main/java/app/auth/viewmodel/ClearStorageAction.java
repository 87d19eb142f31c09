/*
 * Coroutine body that starts SMS retrieval for the OTP screen. create copies the captured view
 * model and context into a fresh instance bound to the given continuation, invoke runs that
 * instance's invokeSuspend at once, and invokeSuspend finishes without suspending.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import sms.SmsRetrieverHelper;

import android.content.Context;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ClearStorageAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final OtpViewModel viewModel;

    public final Context context;

    public ClearStorageAction(OtpViewModel otpViewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearStorageAction(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStorageAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, so a failed resume never
        // reaches the retriever.
        ResultKt.throwOnFailure(obj);
        // getClass() throws NullPointerException when the view model has no SMS context, which
        // stops the call before the retriever starts.
        this.viewModel.getSmsContext().getClass();
        SmsRetrieverHelper.startSmsRetriever(this.context);
        return Unit.INSTANCE;
    }
}
