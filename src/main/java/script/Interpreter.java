/*
 * Holds a script's variables by name in a map. Assigning a name again replaces its value, and
 * reading a name never assigned throws.
 */
package script;

import java.util.HashMap;

import app.receiver.JsValue;

/** The variables of a running script. */
public final class Interpreter {
    private final HashMap<String, JsValue> variables = new HashMap<>();

    public boolean isDefined(String name) {
        return variables.containsKey(name);
    }

    public void assign(JsValue value, String name) {
        variables.put(name, value);
    }

    public JsValue get(String name) {
        // containsKey is checked rather than a null result, so a name assigned null reads back as
        // null instead of throwing.
        if (!variables.containsKey(name)) throw new IllegalStateException("Trying to get a non existent symbol " + name);
        return variables.get(name);
    }
}
