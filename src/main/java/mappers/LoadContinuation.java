/*
 * Continuation frame for a suspending loadSegment call on a SubtitleSink. On resume it stores the
 * result and sets the sign bit of label, then calls loadSegment again with zero arguments and
 * itself.
 */
package mappers;

import app.subtitle.SubtitleSink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final SubtitleSink source;
    public int label;

    public LoadContinuation(final SubtitleSink source, final ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.loadSegment(0, 0, this);
    }
}
