/*
 * Holds the saved locals, latest result and step label for a suspended FileWriteScope.useFile
 * call, and resumes that call by passing itself back in.
 */
package app.files;

import app.buffer.AsyncImageState;
import app.buffer.HintActionSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public HintActionSource L$0;
    public HintActionSource L$1;
    public AsyncImageState L$2;
    public Object result;
    public int label;
    public final FileWriteScope this$0;

    public CallContinuation(FileWriteScope fileWriteScope, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileWriteScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed, kept apart from any plain step label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.useFile(null, this);
    }
}
