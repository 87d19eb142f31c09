/*
 * Continuation for LocalAssistanceRepository.getAiWaveForm2: resuming stores the result, marks the
 * label and calls the method again with this continuation.
 */
package app.coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepOne extends ContinuationImpl {
    public final LocalAssistanceRepository owner;
    public int label;
    public Object result;

    public SuspendStepOne(LocalAssistanceRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed in, so the existing label bits survive.
        this.label |= Integer.MIN_VALUE;
        return owner.getAiWaveForm2(this);
    }
}
