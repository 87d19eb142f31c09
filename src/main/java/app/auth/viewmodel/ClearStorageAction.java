package app.auth.viewmodel;

import M9.A_2;

import app.ads.TvAdsLauncher;

import android.content.Context;

import com.google.android.gms.internal.measurement.D1_2;

import xb.D_2;

/**
 * Runs once per collected value; the value itself is not read.
 */
public final class ClearStorageAction extends S9.i_2 implements ba.m_2 {

    public final OtpViewModel viewModel;

    public final Context context;

    public ClearStorageAction(OtpViewModel otpViewModel, Context context, Q9.c_2 continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
        this.context = context;
    }

    @Override
    public final Q9.c_2 create(Object obj, Q9.c_2 continuation) {
        return new ClearStorageAction(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStorageAction) create((D_2) obj, (Q9.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R9.a_2 suspended = R9.a_2.COROUTINE_SUSPENDED;
        D1_2.w(obj);
        // This call only checks smsContext is not null and throws if it is, before the retriever
        // starts.
        this.viewModel.smsContext.getClass();
        TvAdsLauncher.startSmsRetriever2(this.context);
        return A_2.a;
    }
}
