package script;

import java.util.HashMap;

import app.receiver.JsValue;

/** A variable scope of the script interpreter; lookups go on to the enclosing scope. */
public final class Interpreter {
    private final Interpreter parent;
    private final HashMap<String, JsValue> variables = new HashMap<>();

    public Interpreter(Interpreter parent) {
        this.parent = parent;
    }

    public boolean isDefined(String name) {
        return variables.containsKey(name) || (parent != null && parent.isDefined(name));
    }

    public void define(String name, JsValue value) {
        variables.put(name, value);
    }

    /** Sets an existing variable in the scope that holds it, else defines it here. */
    public void assign(JsValue value, String name) {
        for (Interpreter scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }

    public JsValue get(String name) {
        JsValue value = variables.get(name);
        if (value != null || variables.containsKey(name)) return value;
        if (parent == null) throw new IllegalStateException("Trying to get a non existent symbol " + name);
        return parent.get(name);
    }
}
