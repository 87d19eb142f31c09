/*
 * Stores the resume value and a label for a suspended call to the interpreter's refresh, with
 * extra fields for a scope, two handles and a count that this class leaves alone. Resuming calls
 * refresh again.
 */
package continuations;

import kotlin.coroutines.Continuation;
import interpreter.Interpreter;
import kotlinx.coroutines.CoroutineScope;
import support.Handle;

// Suspend state for Interpreter.refresh.
public final class PagerRefreshContinuation extends Continuation {
    public int label;
    public CoroutineScope scope;
    public Handle firstHandle;
    public Handle secondHandle;
    public int count;
    public Object result;
    public final Interpreter interpreter;

    public PagerRefreshContinuation(Interpreter interpreter, Continuation continuation) {
        super(continuation);
        this.interpreter = interpreter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative; refresh is then re-entered with 0 and this
        // continuation, and its result is returned as is.
        this.label |= Integer.MIN_VALUE;
        return this.interpreter.refresh(0, this);
    }
}
