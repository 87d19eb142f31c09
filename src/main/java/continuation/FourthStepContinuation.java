/*
 * Keeps a paused StepRunner.runFourthStep call's key, source runner, label and resumed value, and
 * on resume calls that method again with null for both leading arguments and itself last.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class FourthStepContinuation extends Continuation {
    public String key;
    public final StepRunner owner;
    public Object result;
    public int label;
    public StepRunner source;

    public FourthStepContinuation(StepRunner stepRunner, Continuation continuation) {
        super(continuation);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runFourthStep(null, null, this);
    }
}
