/*
 * Comparator that orders script values by calling a script function on the two values and
 * converting its numeric result to an int. Null values sort after all others.
 */
package app.receiver;

import java.util.Comparator;

import script.Interpreter;

public final class ValueComparator implements Comparator {
    public final JsFunction functions;
    public final Interpreter scope;

    public ValueComparator(JsFunction functions, Interpreter scope) {
        this.functions = functions;
        this.scope = scope;
    }


    @Override
    public final int compare(Object first, Object second) {
        JsValue jsValue1 = (JsValue) first;
        JsValue jsValue2 = (JsValue) second;

        // Two nulls compare equal; a null first argument sorts after the other value, and a null
        // second argument sorts before it.
        if (jsValue1 == null) {
            return jsValue2 == null ? 0 : 1;
        }
        if (jsValue2 == null) {
            return -1;
        }
        // The function must return a JsNumber, or checkState fails. The int cast truncates toward
        // zero, so results such as 0.5 or -0.7 count as equal.
        JsValue jsValue = functions.invoker.invoke(this.scope, new JsValue[]{jsValue1, jsValue2});
        com.google.android.gms.common.internal.Preconditions.checkState(jsValue instanceof JsNumber);
        return (int) ((JsNumber) jsValue).value.doubleValue();
    }
}
