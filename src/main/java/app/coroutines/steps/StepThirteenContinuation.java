/*
 * Saves the suspended state of ApiUrls.getCollectorEndpointUrl. Resuming records the result, flags
 * label, and calls that method again with two nulls and itself.
 */
package app.coroutines.steps;

import api.ApiUrls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepThirteenContinuation extends ContinuationImpl {
    public String key;
    public String name;
    public Object result;
    public int label;
    public final ApiUrls host;

    public StepThirteenContinuation(ApiUrls host, ContinuationImpl completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing sets just the sign bit, keeping label's other bits.
        this.label |= Integer.MIN_VALUE;

        return this.host.getCollectorEndpointUrl(null, null, this);
    }
}
