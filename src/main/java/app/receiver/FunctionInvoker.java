/*
 * Single-method contract for a callable that runs against an interpreter with variable JsValue
 * arguments and returns a JsValue.
 */
package app.receiver;

import script.Interpreter;

public interface FunctionInvoker {
    JsValue invoke(Interpreter interpreter, JsValue... args);
}
