/*
 * Conversions build on each other: toNumber turns strings and arrays into numbers through
 * toStringValue, toInteger goes through toNumber, and lessThan and looseEquals turn objects into
 * strings before comparing. resolve evaluates JsReference values until a plain value remains.
 * evaluateAll hands the first BREAK, CONTINUE or return back to its caller, which must act on it.
 */
package app.receiver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import script.Interpreter;

/** The script's conversions and comparisons, after the JavaScript rules. */
public final class JsOps {
    private JsOps() {
    }

    /** Evaluates pending calls until a plain value is left. */
    public static JsValue resolve(Interpreter interpreter, JsValue value) {
        while (value instanceof JsReference) value = ((JsReference) value).evaluate(interpreter);
        return value;
    }

    /** Runs statements in order; BREAK, CONTINUE or a return stops and is the result. */
    public static CompletionValue evaluateAll(Interpreter interpreter, List<JsValue> statements) {
        for (JsValue statement : statements) {
            JsValue result = resolve(interpreter, statement);
            if (isCompletion(result)) return (CompletionValue) result;
        }
        // A list that ends without a completion gives UNDEFINED, and so does an empty list.
        return CompletionValue.UNDEFINED;
    }

    /** BREAK, CONTINUE or a return; NULL and UNDEFINED are ordinary values. */
    public static boolean isCompletion(JsValue value) {
        // BREAK and CONTINUE are tested by identity because they are shared instances. UNDEFINED
        // and NULL have isReturn false, so they never count as completions.
        return value == CompletionValue.BREAK || value == CompletionValue.CONTINUE
                || (value instanceof CompletionValue && ((CompletionValue) value).isReturn);
    }

    public static boolean isNullish(JsValue value) {
        return value == CompletionValue.NULL || value == CompletionValue.UNDEFINED;
    }

    public static boolean isTrue(JsValue value) {
        if (isNullish(value)) return false;
        if (value instanceof JsBoolean) return ((JsBoolean) value).value;
        if (value instanceof JsNumber) {
            double d = ((JsNumber) value).value;
            // -0.0 == 0.0 holds, so -0 is false too, and NaN is the only other false number.
            return d != 0.0 && !Double.isNaN(d);
        }
        if (value instanceof JsString) return !((JsString) value).value.isEmpty();
        // Objects, arrays and functions are true even when empty; an empty JsArray, for example,
        // is true.
        return true;
    }

    public static double toNumber(JsValue value) {
        // UNDEFINED falls through to NaN at the end, while NULL gives 0.
        if (value == CompletionValue.NULL) return 0.0;
        if (value instanceof JsNumber) return ((JsNumber) value).value;
        if (value instanceof JsBoolean) return ((JsBoolean) value).value ? 1.0 : 0.0;
        if (value instanceof JsString || value instanceof JsArray) {
            // Arrays convert through their joined string: [5] gives "5" and then 5, [1,2] gives
            // "1,2", which fails the pattern and yields NaN, and [] gives "" and so 0.
            String s = toStringValue(value).trim();
            if (s.isEmpty()) return 0.0;
            if (s.matches("[+-]?Infinity")) return s.startsWith("-") ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
            try {
                // The pattern accepts only decimal forms such as "3", "-2.5", ".5" and "1e3". Hex
                // such as "0x10", the text "NaN" and any stray characters give NaN.
                return s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?") ? Double.parseDouble(s) : Double.NaN;
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    /** NaN gives 0; other values are truncated toward zero. */
    public static double toInteger(JsValue value) {
        double d = toNumber(value);
        if (Double.isNaN(d)) return 0.0;
        // Infinities and both zeros pass through unchanged, so -0 keeps its sign.
        if (Double.isInfinite(d) || d == 0.0) return d;
        // Truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
        return d > 0 ? Math.floor(d) : Math.ceil(d);
    }

    public static String toStringValue(JsValue value) {
        if (value == CompletionValue.UNDEFINED) return "undefined";
        if (value == CompletionValue.NULL) return "null";
        if (value instanceof JsString) return ((JsString) value).value;
        if (value instanceof JsBoolean) return ((JsBoolean) value).value.toString();
        if (value instanceof JsNumber) {
            double d = ((JsNumber) value).value;
            if (Double.isNaN(d)) return "NaN";
            if (Double.isInfinite(d)) return d > 0 ? "Infinity" : "-Infinity";
            // Whole numbers below 1e18 print without a decimal point, so 3.0 gives "3"; the cast
            // to long is exact in this range.
            if (d == Math.rint(d) && Math.abs(d) < 1e18) return Long.toString((long) d);
            // Whole numbers from 1e18 up to 1e21 print in full digits, so 1e20 gives
            // "100000000000000000000" instead of the "1.0E20" that Double.toString would give.
            if (d == Math.rint(d) && Math.abs(d) < 1e21) return new BigDecimal(Double.toString(d)).toPlainString();
            // Fractions and larger values use Java's format: 0.5 gives "0.5" and 1e21 gives
            // "1.0E21".
            return Double.toString(d);
        }
        if (value instanceof JsArray) {
            List<String> parts = new ArrayList<>();
            for (JsValue element : ((JsArray) value).elements) {
                // Holes and null or undefined elements print as empty, so [1, hole, 2] gives
                // "1,,2", and nested arrays join with commas.
                parts.add(element == null || isNullish(element) ? "" : toStringValue(element));
            }
            return String.join(",", parts);
        }
        if (value instanceof JsFunction) return "function";
        return "[object Object]";
    }

    public static double add(JsValue a, JsValue b) {
        // This is numeric addition only: strings are converted to numbers, not joined, so "1" plus
        // "2" gives 3.
        return toNumber(a) + toNumber(b);
    }

    /** ===: same type and same value; objects only when they are the same object. */
    public static boolean strictEquals(JsValue a, JsValue b) {
        if (a instanceof JsNumber && b instanceof JsNumber) {
            // Unboxed doubles are compared, so NaN never equals itself and 0.0 equals -0.0;
            // comparing the Double objects with == would test identity instead.
            return ((JsNumber) a).value.doubleValue() == ((JsNumber) b).value.doubleValue();
        }
        if (a instanceof JsString && b instanceof JsString) return ((JsString) a).value.equals(((JsString) b).value);
        if (a instanceof JsBoolean && b instanceof JsBoolean) return ((JsBoolean) a).value.equals(((JsBoolean) b).value);
        // Everything else compares by identity, including NULL, UNDEFINED and objects; because
        // these are single instances, NULL equals NULL.
        return a == b;
    }

    /** ==: null equals undefined; numbers, strings and booleans compare as numbers. */
    public static boolean looseEquals(JsValue a, JsValue b) {
        // Completion values are kept out of the same-class path, so UNDEFINED against UNDEFINED
        // reaches the nullish test below.
        if (a.getClass() == b.getClass() && !(a instanceof CompletionValue)) return strictEquals(a, b);
        if (isNullish(a) || isNullish(b)) return isNullish(a) && isNullish(b);
        if (isObject(a) && isObject(b)) return a == b;
        // An object against a primitive turns into its string first: [1] == 1 becomes "1" == 1,
        // then 1 == 1, which is true.
        if (isObject(a)) return looseEquals(new JsString(toStringValue(a)), b);
        if (isObject(b)) return looseEquals(a, new JsString(toStringValue(b)));
        // Mixed primitives compare as numbers: "1" == true becomes 1 == 1.
        return toNumber(a) == toNumber(b);
    }

    /** <: two strings compare by their characters, anything else as numbers (NaN gives false). */
    public static boolean lessThan(JsValue a, JsValue b) {
        if (isObject(a)) a = new JsString(toStringValue(a));
        if (isObject(b)) b = new JsString(toStringValue(b));
        if (a instanceof JsString && b instanceof JsString) {
            // Two strings compare by UTF-16 code units, so "B" < "a" and "10" < "9".
            return ((JsString) a).value.compareTo(((JsString) b).value) < 0;
        }
        // NaN on either side makes the result false, so "a" < 1 is false.
        return toNumber(a) < toNumber(b);
    }

    private static boolean isObject(JsValue value) {
        return value instanceof JsObject || value instanceof JsArray || value instanceof JsFunction;
    }
}
