/*
 * Tests ScriptBuiltin and BuiltinFunction operations, each chosen by a numeric kind and run
 * against a fresh Interpreter scope. Operations are called either directly through invoke, or by
 * name: they are bound into the scope with assign and reached through JsReference values resolved
 * by JsOps.resolve. Results are turned to strings with JsOps.toStringValue or cast to JsNumber,
 * JsString or JsBoolean, and compared with JavaScript's behaviour.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import script.Interpreter;

public class ScriptBuiltinTest {
    /**
     * Wraps a double as a JsNumber so the argument lists stay short.
     */
    private static JsValue num(double d) {
        return new JsNumber(d);
    }

    @Test
    public void evaluatesNestedCallsAndStringAndArrayMethods() {
        Interpreter scope = new Interpreter();
        // assign takes the value first and the name second; the JsReference values below look up
        // these names.
        scope.assign(new JsFunction(new ScriptBuiltin(15)), "add");
        scope.assign(new JsFunction(new ScriptBuiltin(16)), "div");
        // The inner reference resolves first, giving 2 + 3 = 5; the outer one then gives 1 + 5 =
        // 6.
        JsValue sum = new JsReference("add", Arrays.asList(num(1), new JsReference("add", Arrays.asList(num(2), num(3)))));
        assertEquals(6.0, ((JsNumber) JsOps.resolve(scope, sum)).value, 0.0);
        // A number operand combined with a string operand yields the joined string "1a".
        assertEquals("1a", JsOps.toStringValue(new ScriptBuiltin(15).invoke(scope, num(1), new JsString("a"))));
        // Dividing -1 by 0 follows double arithmetic and yields negative infinity; no exception is
        // thrown.
        assertEquals(Double.NEGATIVE_INFINITY, ((JsNumber) new ScriptBuiltin(16).invoke(scope, num(-1), num(0))).value, 0.0);

        JsString hello = new JsString("hello");
        // A negative start counts from the end: "hello" has length 5, so -3 becomes index 2, which
        // gives "llo".
        assertEquals("llo", ((JsString) hello.getMethod("slice").invoke(scope, hello, num(-3))).value);
        // Bounds given in reverse order, 4 and 1, act as 1 to 4, which gives "ell".
        assertEquals("ell", ((JsString) new ScriptBuiltin(29).invoke(scope, hello, num(4), num(1))).value);

        JsArray array = new JsArray(new ArrayList<>(Arrays.asList(num(3), num(1), num(2))));
        // The sort works in place on the receiver, which is why the array itself now prints as
        // "1,2,3".
        new BuiltinFunction(17).invoke(scope, array);
        assertEquals("1,2,3", JsOps.toStringValue(array));
        assertEquals(1.0, ((JsNumber) array.getMethod("indexOf").invoke(scope, array, num(2))).value, 0.0);
        // Starting at index 1, a count of 9 removes only the 2 elements that are left, then
        // inserts "x"; the removed elements are returned.
        JsValue removed = new BuiltinFunction(18).invoke(scope, array, num(1), num(9), new JsString("x"));
        assertEquals("2,3", JsOps.toStringValue(removed));
        assertEquals("1,x", JsOps.toStringValue(array));
    }

    @Test
    public void comparesLikeJavaScript() {
        Interpreter scope = new Interpreter();
        // The expected results follow JavaScript: null and undefined are loosely equal, 1 and "1"
        // match only under coercion, any comparison with NaN is false, and strings compare by
        // character, so "10" comes before "9".
        assertEquals(true, ((JsBoolean) new BuiltinFunction(20).invoke(scope, CompletionValue.NULL, CompletionValue.UNDEFINED)).value);
        assertEquals(true, ((JsBoolean) new BuiltinFunction(20).invoke(scope, num(1), new JsString("1"))).value);
        assertEquals(false, ((JsBoolean) new BuiltinFunction(23).invoke(scope, num(1), new JsString("1"))).value);
        assertEquals(false, ((JsBoolean) new BuiltinFunction(22).invoke(scope, num(Double.NaN), num(1))).value);
        assertEquals(true, ((JsBoolean) new BuiltinFunction(25).invoke(scope, new JsString("10"), new JsString("9"))).value);
    }

    @Test
    public void switchFallsThroughSplitTakesPlainTextAndLargeWholeNumbersPrintInFull() {
        Interpreter scope = new Interpreter();
        scope.assign(new JsFunction(new ScriptBuiltin(13)), "set");
        // The first case's body completes normally, so the second case's body runs without its
        // label being tested.
        JsArray seen = new JsArray(new ArrayList<>(Arrays.<JsValue>asList(num(0))));
        // This is a call left unevaluated, so it runs only when the switch reaches that body; it
        // sets index 0 of seen to "hit".
        JsValue mark = new JsReference("set", Arrays.asList(seen, new JsString("0"), new JsString("hit")));
        // The arguments are the value 1, the case labels 1 and 2, and the bodies paired with those
        // labels by index.
        new ScriptBuiltin(14).invoke(scope, num(1), new JsArray(new ArrayList<>(Arrays.asList(num(1), num(2)))),
                new JsArray(new ArrayList<>(Arrays.<JsValue>asList(CompletionValue.UNDEFINED, mark))));
        assertEquals("hit", JsOps.toStringValue(seen));

        // "." is taken as plain text, so "a.b" splits into a and b.
        assertEquals("a,b", JsOps.toStringValue(new ScriptBuiltin(28).invoke(scope, new JsString("a.b"), new JsString("."))));
        // Whole numbers as large as 1e20 print in full digits rather than in exponent form.
        assertEquals("100000000000000000000", JsOps.toStringValue(num(1e20)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsWrongArgumentCount() {
        // Passing a single argument where two are needed throws IllegalArgumentException.
        new ScriptBuiltin(16).invoke(new Interpreter(), num(1));
    }

    @Test(expected = IllegalStateException.class)
    public void callingAnUndefinedNameFails() {
        // Resolving a name that was never assigned throws IllegalStateException.
        JsOps.resolve(new Interpreter(), new JsReference("missing", Arrays.<JsValue>asList()));
    }
}
