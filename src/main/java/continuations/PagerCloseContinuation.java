/*
 * Stores the resume value and a label for a suspended call to the interpreter's close, and offers
 * fields for a scope, two handles and a count, which this class itself never writes. Resuming
 * re-enters close with this object as its continuation.
 */
package continuations;

import kotlin.coroutines.Continuation;
import interpreter.Interpreter;
import kotlinx.coroutines.CoroutineScope;
import support.Handle;

// Suspend state for Interpreter.close.
public final class PagerCloseContinuation extends Continuation {
    public int label;
    public CoroutineScope scope;
    public Handle firstHandle;
    public Handle secondHandle;
    public int count;
    public Object result;
    public final Interpreter interpreter;

    public PagerCloseContinuation(Interpreter interpreter, Continuation continuation) {
        super(continuation);
        this.interpreter = interpreter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative, distinct from any non-negative state number,
        // before close is called again.
        this.label |= Integer.MIN_VALUE;
        return this.interpreter.close(this);
    }
}
