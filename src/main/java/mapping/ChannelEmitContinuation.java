/*
 * Suspension state for MappingFlowCollector.emit: invokeSuspend keeps the resumed value in result,
 * sets label's sign bit and re-enters emit with null and this continuation, so emit resumes from
 * label.
 */
package mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector this$0;

    public ChannelEmitContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
