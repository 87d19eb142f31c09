/*
 * Holds the suspended state of AiConfigFetcher.fetchConfig: the resume value in result and the
 * step in label. On resumption it hands itself back to fetchConfig, so the call carries on where
 * it stopped.
 */
package ai2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiConfigFetcher this$0;

    public ActionContinuation(AiConfigFetcher aiConfigFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = aiConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(this);
    }
}
