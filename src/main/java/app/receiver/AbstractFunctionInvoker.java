package app.receiver;

import script.Interpreter;

public abstract class AbstractFunctionInvoker implements FunctionInvoker {

    public abstract JsValue apply(Interpreter interpreter, JsValue... args);

    /**
     * Guards both sides of apply: arguments must be non-null and must not be break or continue
     * markers, either before or after resolve, and apply must return non-null.
     */
    @Override
    public final JsValue invoke(Interpreter interpreter, JsValue... args) {
        com.google.android.gms.common.internal.E_2.b(args != null);
        // A fresh array, so resolving never writes into the caller's args.
        JsValue[] normalizedArgs = new JsValue[args.length];

        for (int i = 0; i < args.length; ++i) {
            com.google.android.gms.common.internal.E_2.b(args[i] != null);
            com.google.android.gms.common.internal.E_2.b(args[i] != CompletionValue.BREAK_SENTINEL);
            com.google.android.gms.common.internal.E_2.b(args[i] != CompletionValue.CONTINUE_SENTINEL);
            normalizedArgs[i] = AsyncImageComponents.resolve(interpreter, args[i]);
            com.google.android.gms.common.internal.E_2.b(normalizedArgs[i] != CompletionValue.BREAK_SENTINEL);
            com.google.android.gms.common.internal.E_2.b(normalizedArgs[i] != CompletionValue.CONTINUE_SENTINEL);
        }

        JsValue ret = this.apply(interpreter, normalizedArgs);
        com.google.android.gms.common.internal.E_2.j(ret != null);

        return ret;
    }
}
