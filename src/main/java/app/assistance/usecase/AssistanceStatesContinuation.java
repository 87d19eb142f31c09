/*
 * Suspension state for AssistanceStatesLoader.loadAssistanceStates: the L$ and Z$0 fields keep
 * locals across suspension points and label records where to resume. invokeSuspend stores the
 * resumed value, sets label's sign bit and calls the loader again with false and this
 * continuation, so the loader resumes from the saved label.
 */
package app.assistance.usecase;

import app.calratra.android.common.network.ApiResponse;

import app.calratra.android.data.assistance.remote.model.AssistanceStateConfigDTO;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssistanceStatesContinuation extends ContinuationImpl {
    public Object L$0;
    public ApiResponse L$1;
    public AssistanceStateConfigDTO L$2;
    public List L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AssistanceStatesLoader this$0;

    public AssistanceStatesContinuation(AssistanceStatesLoader assistanceStatesLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = assistanceStatesLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAssistanceStates(false, this);
    }
}
