/*
 * Stores the resume value and a label for a suspended call to the interpreter's load, plus fields
 * for a scope, two handles and a count that only load can use. Each resume calls load again with
 * this object.
 */
package continuations;

import kotlin.coroutines.Continuation;
import interpreter.Interpreter;
import kotlinx.coroutines.CoroutineScope;
import support.Handle;

// Suspend state for Interpreter.load.
public final class PagerLoadContinuation extends Continuation {
    public int label;
    public CoroutineScope scope;
    public Handle firstHandle;
    public Handle secondHandle;
    public int count;
    public Object result;
    public final Interpreter interpreter;

    public PagerLoadContinuation(Interpreter interpreter, Continuation continuation) {
        super(continuation);
        this.interpreter = interpreter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves label negative; load is then re-entered with 0 and null
        // ahead of this continuation, and its result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.interpreter.load(0, null, this);
    }
}
