/*
 * Holds emit's progress in MappingFlowCollector: on resumption result takes the incoming value,
 * label's top bit is set, and emit is called again with null plus this continuation so work
 * continues from label.
 */
package mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector this$0;

    public EmitStateContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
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
