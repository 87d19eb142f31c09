/*
 * Resume state for MappingFlowCollector.emit: the resumed value goes into result and label gets
 * its sign bit before emit runs again with null and this continuation, picking up at the saved
 * label.
 */
package mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitNextContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector this$0;

    public EmitNextContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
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
