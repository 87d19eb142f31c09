/*
 * Base for script values. It holds own properties in a map created on first write, resolves method
 * names (only hasOwnProperty at this level) and lists the keys a for-in loop visits. Subclasses
 * widen hasMethod, getMethod and iterator together.
 */
package app.receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** A script value; own properties live in properties, created on first write. */
public abstract class JsValue {
    public HashMap properties;

    public JsValue getProperty(String name) {
        Object value = properties == null ? null : properties.get(name);
        // A missing map, a missing key or a stored null all read as CompletionValue.UNDEFINED.
        return value == null ? CompletionValue.UNDEFINED : (JsValue) value;
    }

    public void setProperty(JsValue value, String name) {
        if (properties == null) properties = new HashMap();
        properties.put(name, value);
    }

    public boolean hasMethod(String name) {
        return "hasOwnProperty".equals(name);
    }

    public FunctionInvoker getMethod(String name) {
        if ("hasOwnProperty".equals(name)) return BuiltinFunction.ZERO;
        // Callers must check hasMethod first; any other name throws.
        throw new IllegalStateException("No method " + name);
    }

    /** The keys a for-in loop visits: the own property names. */
    public Iterator<JsValue> iterator() {
        ArrayList<JsValue> keys = new ArrayList<>();
        if (properties != null) {
            // The keys come out in HashMap order, so their order is unspecified.
            for (Object key : properties.keySet()) keys.add(new JsString((String) key));
        }
        return keys.iterator();
    }
}
