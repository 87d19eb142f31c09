/*
 * Keeps the suspended state of TextViewKt.stepSix. On resume it stores the result, flags label,
 * and passes itself to stepSix with two nulls and false, returning that call's value.
 */
package app.coroutines.steps;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestBuilder;

import textview.TextViewKt;

public final class StepSixContinuation extends ContinuationImpl {
    public CoroutineScope scope;
    public RequestBuilder firstCont;
    public RequestBuilder secondCont;
    public int flags;
    public Object result;
    public int label;
    public final TextViewKt host;

    public StepSixContinuation(TextViewKt host, ContinuationImpl completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; label's lower bits stay.
        this.label |= Integer.MIN_VALUE;

        return this.host.stepSix(null, null, false, this);
    }
}
