/*
 * Wraps a script-callable function so each call is checked and its arguments resolved before the
 * subclass body runs. invoke validates every argument, resolves it through JsOps.resolve with the
 * interpreter into a fresh array, passes that array to apply, and requires a non-null result.
 */
package app.receiver;

import com.google.android.gms.common.internal.Preconditions;

import script.Interpreter;

public abstract class AbstractFunctionInvoker implements FunctionInvoker {

    public abstract JsValue apply(Interpreter interpreter, JsValue... args);

    @Override
    public final JsValue invoke(Interpreter interpreter, JsValue... args) {
        Preconditions.checkArgument(args != null);
        JsValue[] normalizedArgs = new JsValue[args.length];

        for (int i = 0; i < args.length; ++i) {
            Preconditions.checkArgument(args[i] != null);
            // Break and continue completion markers are rejected both before and after resolution,
            // so apply only ever receives ordinary values.
            Preconditions.checkArgument(args[i] != CompletionValue.BREAK);
            Preconditions.checkArgument(args[i] != CompletionValue.CONTINUE);
            normalizedArgs[i] = JsOps.resolve(interpreter, args[i]);
            Preconditions.checkArgument(normalizedArgs[i] != CompletionValue.BREAK);
            Preconditions.checkArgument(normalizedArgs[i] != CompletionValue.CONTINUE);
        }

        JsValue ret = this.apply(interpreter, normalizedArgs);
        Preconditions.checkState(ret != null);

        return ret;
    }
}
