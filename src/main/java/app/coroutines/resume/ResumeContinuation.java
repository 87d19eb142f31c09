/*
 * Resumes a suspended EventBus.collectEvents call: invokeSuspend stores the result, flags label,
 * and re-enters the host with itself.
 */
package app.coroutines.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventBus host;

    public ResumeContinuation(EventBus host, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing sets only the sign bit, keeping label's low bits.
        this.label |= Integer.MIN_VALUE;

        // The host is re-entered with this continuation; the result is not forwarded.
        this.host.collectEvents(null, this);
        // The host's return value is dropped.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
