/*
 * Carries the paused local state of HttpPlugin.fetch between suspensions, with the call context,
 * request data, connection and execution context kept in fields. invokeSuspend stores the resume
 * value in loaderConfig before re-entering fetch on the owning plugin with this object.
 */
package app.http.plugins;

import calls.HttpCallContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coroutines.ExecutionContext;

import entries.ChartEntry;

import java.net.HttpURLConnection;

import requests.RequestData;

public final class HttpFetchContinuation extends ContinuationImpl {
    public int result;
    public ChartEntry error;
    public ExecutionContext context;
    public HttpCallContext ByteChannel;
    public RequestData requestData;
    public HttpURLConnection download;
    public Object loaderConfig;
    public final HttpPlugin this$0;

    public HttpFetchContinuation(HttpPlugin httpPlugin, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
