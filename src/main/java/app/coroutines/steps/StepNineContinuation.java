/*
 * Keeps the suspended state of ApiUrls.getLatestLogStreamUrl. On resume it stores the result,
 * flags label, and calls that method again with itself.
 */
package app.coroutines.steps;

import api.ApiUrls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepNineContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final ApiUrls host;

    public StepNineContinuation(ApiUrls host, ContinuationImpl completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only, keeping label's other bits.
        this.label |= Integer.MIN_VALUE;

        return this.host.getLatestLogStreamUrl(null, this);
    }
}
