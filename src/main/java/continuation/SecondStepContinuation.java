/*
 * Carries a saved local, a key and a flag across a pause in StepRunner.runSecondStep; on resume it
 * stores the value, sets label's sign bit and calls that method again with itself.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class SecondStepContinuation extends Continuation {
    public Object savedLocal;
    public String key;
    public boolean savedFlag;
    public final StepRunner owner;
    public Object result;
    public int label;

    public SecondStepContinuation(StepRunner stepRunner, Continuation continuation) {
        super(continuation);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSecondStep(this);
    }
}
