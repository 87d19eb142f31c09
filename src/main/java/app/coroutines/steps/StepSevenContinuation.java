/*
 * Carries the suspended state of TextViewKt.stepSeven. Resuming records the result, flags label,
 * and calls stepSeven again with nulls, zero floats, false and this continuation last.
 */
package app.coroutines.steps;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestBuilder;

import textview.TextViewKt;

public final class StepSevenContinuation extends ContinuationImpl {
    public CoroutineScope scope;
    public RequestBuilder firstCont;
    public RequestBuilder secondCont;
    public int flags;
    public Object result;
    public int label;
    public final TextViewKt host;

    public StepSevenContinuation(TextViewKt host, ContinuationImpl completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing in Integer.MIN_VALUE sets the sign bit of label and keeps its lower 31 bits.
        this.label |= Integer.MIN_VALUE;

        return this.host.stepSeven(null, null, null, 0.0f, 0.0f, false, null, null, null, this);
    }
}
