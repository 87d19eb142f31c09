/*
 * Suspension frame for FileParser.parse that keeps the parser, two saved locals, the last result
 * and the step label between suspensions.
 */
package app.files;

import app.buffer.CharacterSkeletonUpdater;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public Object L$0;
    public CharacterSkeletonUpdater L$1;
    public Object result;
    public int label;
    public final FileParser this$0;

    public ParseContinuation(FileParser fileParser, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming stores the result, sets the label's sign bit and re-enters the static parse
        // with this frame.
        return FileParser.parse(this.this$0, this);
    }
}
