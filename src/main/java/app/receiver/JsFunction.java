/*
 * A script function value holding its FunctionInvoker; JsOps prints it as function and compares it
 * as an object.
 */
package app.receiver;

public final class JsFunction extends JsValue {
    public final FunctionInvoker invoker;

    public JsFunction(FunctionInvoker invoker) {
        this.invoker = invoker;
    }
}
