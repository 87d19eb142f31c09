/*
 * Carries the suspended state of TextViewKt.stepFour. Resuming stores the result, flags label, and
 * calls stepFour again with zeros, nulls and this continuation as its last argument.
 */
package app.coroutines.steps;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestBuilder;

import textview.TextViewKt;

public final class StepFourContinuation extends ContinuationImpl {
    public CoroutineScope scope;
    public RequestBuilder firstCont;
    public RequestBuilder secondCont;
    public int flags;
    public Object result;
    public int label;
    public final TextViewKt host;

    public StepFourContinuation(TextViewKt host, ContinuationImpl completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing with Integer.MIN_VALUE sets only the sign bit, so label's lower bits survive.
        this.label |= Integer.MIN_VALUE;

        return this.host.stepFour(0, 0, null, null, null, this);
    }
}
