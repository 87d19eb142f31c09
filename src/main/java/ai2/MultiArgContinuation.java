/*
 * Keeps the suspended state of Interpreter.execute, with L$0 and L$1 holding an Interpreter and a
 * Long across the suspension.
 */
package ai2;

import interpreter.Interpreter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiArgContinuation extends ContinuationImpl {
    public Long L$1;
    public Object result;
    public Interpreter L$0;
    public int label;
    public final Interpreter this$0;

    public MultiArgContinuation(Interpreter interpreter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = interpreter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // On resumption only the continuation is passed in, and the other seven arguments are
        // null.
        return this.this$0.execute(null, null, null, null, null, null, null, this);
    }
}
