/*
 * Stores the resume value and a label for a suspended call to the interpreter's reset, along with
 * fields for a scope, two handles and a count that this class never writes. Resuming re-enters
 * reset with this object.
 */
package continuations;

import kotlin.coroutines.Continuation;
import interpreter.Interpreter;
import kotlinx.coroutines.CoroutineScope;
import support.Handle;

// Suspend state for Interpreter.reset.
public final class PagerResetContinuation extends Continuation {
    public int label;
    public CoroutineScope scope;
    public Handle firstHandle;
    public Handle secondHandle;
    public int count;
    public Object result;
    public final Interpreter interpreter;

    public PagerResetContinuation(Interpreter interpreter, Continuation continuation) {
        super(continuation);
        this.interpreter = interpreter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative, distinct from any non-negative state number,
        // before reset is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.interpreter.reset(this);
    }
}
