/*
 * Keeps the state of a suspended TaggedAdapter.sendAsync call. On resume it stores the outcome in
 * result, sets the top bit of label and calls sendAsync again with zeros, nulls and this object,
 * so sendAsync resumes from this object rather than starting over.
 */
package related2;

import app.bridge.TaggedAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RelatedFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TaggedAdapter source;

    public RelatedFetchContinuation(TaggedAdapter taggedAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.source = taggedAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.sendAsync(0, 0, null, null, null, this);
    }
}
