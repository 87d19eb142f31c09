/*
 * Wraps a Java string as a script value that answers ten string methods by their position in
 * METHODS and falls back to the base value's methods. A for-in loop over it visits its character
 * positions.
 */
package app.receiver;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsString extends JsValue {
    /**
     * Order matters: each entry's index plus 20 is its opcode, so split at index 8 becomes
     * ScriptBuiltin(28).
     */
    private static final String[] METHODS = {"charAt", "concat", "indexOf", "lastIndexOf", "match", "replace", "search", "slice", "split", "substring"};
    public final String value;

    public JsString(String value) {
        this.value = value;
    }

    @Override
    public boolean hasMethod(String name) {
        return indexOfMethod(name) >= 0 || super.hasMethod(name);
    }

    /** String methods are the ScriptBuiltin opcodes from 20 on, in the order of METHODS. */
    @Override
    public FunctionInvoker getMethod(String name) {
        int i = indexOfMethod(name);
        return i >= 0 ? new ScriptBuiltin(20 + i) : super.getMethod(name);
    }

    private static int indexOfMethod(String name) {
        for (int i = 0; i < METHODS.length; i++) if (METHODS[i].equals(name)) return i;
        return -1;
    }

    @Override
    public Iterator<JsValue> iterator() {
        ArrayList<JsValue> keys = new ArrayList<>();
        // Keys run from "0" to length minus one as strings, with none for an empty string; own
        // properties are not listed.
        for (int i = 0; i < value.length(); i++) keys.add(new JsString(Integer.toString(i)));
        return keys.iterator();
    }
}
