/*
 * Keeps a saved local and the resumed value for a suspended StepRunner.runFirstStep call, then
 * calls that method again with itself.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends Continuation {
    public Object savedLocal;
    public Object result;
    public int label;
    public final StepRunner owner;

    public FirstStepContinuation(StepRunner stepRunner, Continuation continuation) {
        super(continuation);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the sign bit is set, so the low bits survive; e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runFirstStep(this);
    }
}
