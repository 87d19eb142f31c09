/*
 * Continuation for PdpRepository.loadContent: on resume it keeps the result, marks the label and
 * calls loadContent again with itself so that call can pick up where it suspended.
 */
package app.coroutine.mapping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import related2.PdpRepository;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final PdpRepository owner;
    public int label;
    public Object result;

    public SuspendCallContinuation(PdpRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing the sign bit leaves the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return owner.loadContent(null, this);
    }
}
