/*
 * Suspension frame for Stage.process that carries a stage, a parser and a boolean across
 * suspensions. Resuming re-enters process with this frame and a null first argument.
 */
package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Stage L$0;
    public FileParser L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final Stage this$0;

    public ResultContinuation(Stage stage, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
