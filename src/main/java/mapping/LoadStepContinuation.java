/*
 * Resume state for SetupLambda.resolve: the resumed value is saved in result, label's sign bit is
 * set, and resolve is re-entered with this continuation to continue at label.
 */
package mapping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SetupLambda this$0;

    public LoadStepContinuation(SetupLambda setupLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = setupLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(this);
    }
}
