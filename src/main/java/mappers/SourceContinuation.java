/*
 * Continuation frame for a suspending fetchPage call on a ParametersAdapter. On resume it records
 * the result and sets the sign bit of label, then calls fetchPage again with null, two zeros and
 * itself.
 */
package mappers;

import app.ui.layout.ParametersAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public final ParametersAdapter source;
    public int label;

    public SourceContinuation(final ParametersAdapter source, final ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchPage(null, 0, 0, this);
    }
}
