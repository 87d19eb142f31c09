/*
 * Coroutine continuation for ConfigRemoteDataSource.fetchPrivacyPolicy. The response, spilledInt,
 * result and label fields keep that function's state across suspensions, and invokeSuspend
 * re-enters fetchPrivacyPolicy with this object so it can resume where it stopped.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.statement.HttpResponse;

import app.flow.state.ConfigRemoteDataSource;

public final class PageRefreshContinuation extends ContinuationImpl {
    public HttpResponse response;
    public int spilledInt;
    public Object result;
    public int label;
    public final ConfigRemoteDataSource dataSource;

    public PageRefreshContinuation(ConfigRemoteDataSource dataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption after suspension.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchPrivacyPolicy(this);
    }
}
