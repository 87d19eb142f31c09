/*
 * Stores the resume value and a label for a suspended call to the interpreter's seek, with fields
 * for a scope, two handles and a count that this class never writes. Resuming calls seek again
 * with this object.
 */
package continuations;

import kotlin.coroutines.Continuation;
import interpreter.Interpreter;
import kotlinx.coroutines.CoroutineScope;
import support.Handle;

// Suspend state for Interpreter.seek.
public final class PagerSeekContinuation extends Continuation {
    public int label;
    public CoroutineScope scope;
    public Handle firstHandle;
    public Handle secondHandle;
    public int count;
    public Object result;
    public final Interpreter interpreter;

    public PagerSeekContinuation(Interpreter interpreter, Continuation continuation) {
        super(continuation);
        this.interpreter = interpreter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative; seek is re-entered with 0 and this
        // continuation, and its result is passed straight back.
        this.label |= Integer.MIN_VALUE;
        return this.interpreter.seek(0, this);
    }
}
