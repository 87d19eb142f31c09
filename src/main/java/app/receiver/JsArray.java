package app.receiver;

import java.util.ArrayList;
import java.util.Iterator;

/** Script array; a null element is a hole. */
public final class JsArray extends JsValue {
    /**
     * The order is significant: index i becomes BuiltinFunction opcode 1 + i, so concat is 1 and
     * unshift is 19. Inserting a name shifts every later opcode.
     */
    private static final String[] METHODS = {"concat", "every", "filter", "forEach", "indexOf", "join", "lastIndexOf", "map", "pop", "push", "reduce", "reduceRight", "reverse", "shift", "slice", "some", "sort", "splice", "unshift"};
    public final ArrayList<JsValue> elements;

    public JsArray(ArrayList elements) {
        this.elements = elements;
    }

    public boolean has(int index) {
        // A hole counts as absent, the same as an index out of range.
        return index >= 0 && index < elements.size() && elements.get(index) != null;
    }

    /** The element at index, or UNDEFINED for a hole or an index out of range. */
    public JsValue getElement(int index) {
        return has(index) ? elements.get(index) : CompletionValue.UNDEFINED;
    }

    /** Truncates, or grows with holes. */
    public void setLength(int length) {
        // For example, length 5 on three elements appends two holes, and length 0 empties the
        // array.
        if (length < 0) throw new IllegalArgumentException("Invalid array length");
        while (elements.size() > length) elements.remove(elements.size() - 1);
        while (elements.size() < length) elements.add(null);
    }

    @Override
    public boolean hasMethod(String name) {
        return indexOfMethod(name) >= 0 || super.hasMethod(name);
    }

    /** Array methods are the BuiltinFunction opcodes 1 to 19, in the order of METHODS. */
    @Override
    public FunctionInvoker getMethod(String name) {
        int i = indexOfMethod(name);
        return i >= 0 ? new BuiltinFunction(1 + i) : super.getMethod(name);
    }

    private static int indexOfMethod(String name) {
        for (int i = 0; i < METHODS.length; i++) if (METHODS[i].equals(name)) return i;
        return -1;
    }

    @Override
    public Iterator<JsValue> iterator() {
        ArrayList<JsValue> keys = new ArrayList<>();
        // Keys are the indexes of present elements as strings, followed by the inherited keys. For
        // [a, hole, c] that gives "0" and "2".
        for (int i = 0; i < elements.size(); i++) if (has(i)) keys.add(new JsString(Integer.toString(i)));
        for (Iterator<JsValue> it = super.iterator(); it.hasNext(); ) keys.add(it.next());
        return keys.iterator();
    }
}
