/*
 * Holds the suspended state of TextViewKt.stepTwo. Resuming saves the result, flags label, and
 * passes itself to stepTwo with one null, returning that call's value unchanged.
 */
package app.coroutines.steps;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestBuilder;

import textview.TextViewKt;

public final class StepTwoContinuation extends ContinuationImpl {
    public CoroutineScope scope;
    public RequestBuilder firstCont;
    public RequestBuilder secondCont;
    public int flags;
    public Object result;
    public int label;
    public final TextViewKt host;

    public StepTwoContinuation(TextViewKt host, ContinuationImpl completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing with Integer.MIN_VALUE sets the sign bit and leaves label's low 31 bits as they
        // were.
        this.label |= Integer.MIN_VALUE;

        return this.host.stepTwo(null, this);
    }
}
