/*
 * Suspension frame for Stage.handle that keeps four saved locals, one of them a Channel, plus the
 * result and the label.
 */
package app.files;

import app.buffer.Channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Stage L$0;
    public Object L$1;
    public Channel L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final Stage this$0;

    public StepContinuation(Stage stage, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before re-entry so a resume is marked apart from any ordinary step
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
