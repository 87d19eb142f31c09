/*
 * Defers a script call: the function is looked up by name and invoked with the stored arguments
 * only when evaluate runs against an Interpreter.
 */
package app.receiver;

import java.util.List;

import script.Interpreter;

/** A call not yet evaluated: the function named name, applied to args. */
public final class JsReference extends JsValue {
    public final String name;
    public final List<JsValue> args;

    public JsReference(String name, List<JsValue> args) {
        this.name = name;
        this.args = args;
    }

    public JsValue evaluate(Interpreter interpreter) {
        // The name is resolved at evaluation time, so rebinding it between construction and
        // evaluate changes which function runs; anything other than a JsFunction throws.
        JsValue function = interpreter.get(name);
        if (!(function instanceof JsFunction)) throw new IllegalArgumentException("Function " + name + " is not defined");
        return ((JsFunction) function).invoker.invoke(interpreter, args.toArray(new JsValue[0]));
    }
}
