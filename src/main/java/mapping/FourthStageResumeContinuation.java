/*
 * Suspension state for FlowSource.resolve: invokeSuspend saves the resumed value, marks label with
 * its sign bit and calls resolve again with this continuation to continue from label.
 */
package mapping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStageResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowSource this$0;

    public FourthStageResumeContinuation(FlowSource profileDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(this);
    }
}
