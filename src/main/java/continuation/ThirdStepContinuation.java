/*
 * Stores the resumed value for StepRunner.runThirdStep and calls it again with null, 0, null and
 * null before itself; OR-ing Integer.MIN_VALUE into label leaves its low 31 bits unchanged.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class ThirdStepContinuation extends Continuation {
    public Object savedLocal;
    public Object result;
    public int label;
    public final StepRunner owner;

    public ThirdStepContinuation(StepRunner stepRunner, Continuation continuation) {
        super(continuation);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runThirdStep(null, 0, null, null, this);
    }
}
