/*
 * Implements a set of script built-ins in one invoker, with the operation picked by an integer
 * opcode. The operations cover control flow (blocks, loops, if/else, switch, return), array and
 * object literals, property reads and writes, arithmetic with explicit NaN, infinity and zero
 * rules, and string methods. Each case checks its argument count and types with Preconditions
 * before doing any work, so wrong calls fail with IllegalArgumentException. Control-flow cases
 * share the CompletionValue sentinels and compare them by identity. Any case that needs to
 * evaluate statements or read or write variables does so through the Interpreter passed to apply.
 */
package app.receiver;

import script.Interpreter;
import com.google.android.gms.common.internal.Preconditions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptBuiltin extends AbstractFunctionInvoker {
    // selects which built-in operation apply() performs
    public final int opcode;

    /**
     * The opcode is final, so each instance performs the same operation for its whole life.
     */
    public ScriptBuiltin(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Dispatches on the opcode. Values come back unchanged, wrapped in new Js values, or as
     * CompletionValue sentinels that tell the caller to break, continue or return.
     */
    @Override
    public final JsValue apply(Interpreter interpreter, JsValue... args) {
        // Local aliases for the shared sentinels. The cases below compare values against them with
        // == and rely on each sentinel being a single shared instance.
        JsValue result = CompletionValue.CONTINUE;
        JsValue result2 = CompletionValue.BREAK;
        JsValue result3 = CompletionValue.NULL;
        JsValue result4 = CompletionValue.UNDEFINED;
        // Used only by case 27, as the argument count at which a start index is present.
        int i = 2;
        // Starts true; cases 6 and 12 clear it so that the following checkArgument throws.
        boolean z = true;
        // The switch has no break statements; every case returns or throws.
        switch (this.opcode) {
            case 0:
                Preconditions.checkArgument(args.length == 2);
                return args[0];
            case 1:
                Preconditions.checkArgument(args.length == 1);
                return args[0];
            // Works like typeof. References and completion values are rejected first, so only
            // plain script values reach the mapping.
            case 2:
                Preconditions.checkArgument(args.length == 1);
                Preconditions.checkArgument(true ^ (args[0] instanceof JsReference));
                Preconditions.checkArgument(true ^ JsOps.isCompletion(args[0]));
                JsValue value = args[0];
                JsValue undefined = result4;
                // Anything not matched by the earlier tests, including arrays and objects, maps to
                // "object".
                return new JsString(value == undefined ? "undefined" : value instanceof JsBoolean ? "boolean" : value instanceof JsNumber ? "number" : value instanceof JsString ? "string" : value instanceof JsFunction ? "function" : "object");
            // Calls a method by name. The arguments are: receiver, property name, and an array of
            // arguments.
            case 3:
                Preconditions.checkArgument(args.length == 3);
                Preconditions.checkArgument(args[1] instanceof JsString);
                Preconditions.checkArgument(args[2] instanceof JsArray);
                JsValue first = args[0];
                String property = ((JsString) args[1]).value;
                List<JsValue> arguments = ((JsArray) args[2]).elements;
                HashMap properties = first.properties;
                // An own property shadows any built-in method. If that property is not a function,
                // the call fails even when a built-in method of the same name exists.
                if (properties != null && properties.containsKey(property)) {
                    JsValue property2 = first.getProperty(property);
                    if (property2 instanceof JsFunction) {
                        return ((JsFunction) property2).invoker.invoke(interpreter, (JsValue[]) arguments.toArray(new JsValue[arguments.size()]));
                    }
                    throw new IllegalArgumentException("Apply TypeError: " + property + " is not a function");
                }
                // Built-in methods take the receiver as an explicit first argument. Calling name f
                // with [x] therefore invokes f(receiver, x).
                if (first.hasMethod(property)) {
                    FunctionInvoker method = first.getMethod(property);
                    arguments.add(0, first);
                    return method.invoke(interpreter, (JsValue[]) arguments.toArray(new JsValue[arguments.size()]));
                }
                throw new IllegalArgumentException("Apply TypeError: object has no " + property + " property");
            // Assigns to an existing variable and returns the assigned value, so the assignment
            // can be used as an expression.
            case 4:
                Preconditions.checkArgument(args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str = ((JsString) args[0]).value;
                if (interpreter.isDefined(str)) {
                    interpreter.assign(args[1], str);
                    return args[1];
                }
                String valueOf3 = String.valueOf(str);
                // Both branches produce the same prefix; the variable name is appended only when
                // it is non-empty.
                throw new IllegalStateException(valueOf3.length() != 0 ? "Attempting to assign to undefined variable ".concat(valueOf3) : new String("Attempting to assign to undefined variable "));
            // Runs a statement block. Each element is resolved in order, and the block stops at
            // the first BREAK, CONTINUE or return completion, which it hands back to the enclosing
            // construct.
            case 5:
                Preconditions.checkArgument(args.length == 1);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                for (JsValue jsValue : ((JsArray) args[0]).elements) {
                    JsValue resolve = JsOps.resolve(interpreter, jsValue);
                    if (resolve instanceof CompletionValue) {
                        // Other completion values, such as the NULL and UNDEFINED sentinels, do
                        // not stop the block.
                        if (resolve == result2 || resolve == result || ((CompletionValue) resolve).isReturn) {
                            return resolve;
                        }
                    }
                }
                // A block that finishes without break, continue or return evaluates to undefined.
                return result4;
            // Builds an array literal from all arguments. An empty argument list gives an empty
            // array.
            case 6:
                ArrayList arrayList = new ArrayList();
                for (JsValue jsValue2 : args) {
                    // Only the NULL and UNDEFINED sentinels may appear as elements. Any other
                    // completion value clears z and fails the check on the same iteration.
                    if ((jsValue2 instanceof CompletionValue) && jsValue2 != result4 && jsValue2 != result3) {
                        z = false;
                    }
                    Preconditions.checkArgument(z);
                    arrayList.add(jsValue2);
                }
                return new JsArray(arrayList);
            // Builds an object literal from alternating key, value arguments.
            case 7:
                HashMap hashMap = new HashMap();
                // The bound args.length - 1 drops an unpaired trailing key. With 5 arguments, the
                // pairs are (0,1) and (2,3), and args[4] is ignored.
                for (int i2 = 0; i2 < args.length - 1; i2 += 2) {
                    // Keys go through toStringValue. If two keys give the same string, the later
                    // value replaces the earlier one.
                    hashMap.put(JsOps.toStringValue(args[i2]), args[i2 + 1]);
                    if ((args[i2 + 1] instanceof CompletionValue) && args[i2 + 1] != result3 && args[i2 + 1] != result4) {
                        throw new IllegalStateException("Illegal InternalType found in CreateObject.");
                    }
                }
                return new JsObject(hashMap);
            // Sequence expression: every argument has already been evaluated, and only the last
            // one is the result.
            case 8:
                Preconditions.checkArgument(args.length > 0);
                return args[args.length - 1];
            // Loop over an iterable. The arguments are: variable name, iterable value, and body
            // statements. The variable must already be defined, because the loop only assigns to
            // it.
            case 9:
                Preconditions.checkArgument(args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str2 = ((JsString) args[0]).value;
                Preconditions.checkArgument(interpreter.isDefined(str2));
                JsValue jsValue3 = args[1];
                Preconditions.checkNotNull(jsValue3);
                Preconditions.checkArgument(args[2] instanceof JsArray);
                List<JsValue> list = ((JsArray) args[2]).elements;
                // For each item, the item is assigned to the variable and then the whole body
                // runs.
                Iterator<JsValue> iterator = jsValue3.iterator();
                while (iterator.hasNext()) {
                    interpreter.assign(iterator.next(), str2);
                    CompletionValue evaluateAll = JsOps.evaluateAll(interpreter, list);
                    // BREAK ends the loop with undefined, a return completion propagates out, and
                    // anything else, including CONTINUE, moves on to the next item.
                    if (evaluateAll == result2) {
                        break;
                    } else if (evaluateAll.isReturn) {
                        return evaluateAll;
                    }
                }
                return result4;
            // Property read. The arguments are the target value and a key, which is converted to a
            // string once.
            case 10:
                Preconditions.checkArgument(args.length == 2);
                JsValue jsValue4 = args[0];
                // Strings are accepted even though they may be nullish; any other target must not
                // be nullish.
                Preconditions.checkArgument((jsValue4 instanceof JsString) || !JsOps.isNullish(jsValue4));
                JsValue jsValue5 = args[1];
                Preconditions.checkArgument(true ^ JsOps.isCompletion(jsValue4));
                Preconditions.checkArgument(true ^ JsOps.isCompletion(jsValue5));
                String stringValue = JsOps.toStringValue(jsValue5);
                // On an array, "length" is the element count. An integer key is used as an index
                // only when its string form is canonical: "2" selects element 2, while "02" falls
                // through to the named property "02".
                if (jsValue4 instanceof JsArray) {
                    JsArray jsArray = (JsArray) jsValue4;
                    if ("length".equals(stringValue)) {
                        return new JsNumber((double) jsArray.elements.size());
                    }
                    double number = JsOps.toNumber(jsValue5);
                    if (number == Math.floor(number)) {
                        int i3 = (int) number;
                        if (stringValue.equals(Integer.toString(i3))) {
                            JsValue element = jsArray.getElement(i3);
                            // A hole or undefined element falls back to a named property with the
                            // same key.
                            return element != result4 ? element : jsValue4.getProperty(stringValue);
                        }
                    }
                } else if (jsValue4 instanceof JsString) {
                    JsString jsString = (JsString) jsValue4;
                    if ("length".equals(stringValue)) {
                        return new JsNumber((double) jsString.value.length());
                    }
                    double number2 = JsOps.toNumber(jsValue5);
                    if (number2 == Math.floor(number2)) {
                        int i4 = (int) number2;
                        if (stringValue.equals(Integer.toString(i4))) {
                            if (i4 >= 0 && i4 < jsString.value.length()) {
                                return new JsString(String.valueOf(jsString.value.charAt(i4)));
                            }
                            return result4;
                        }
                    }
                    return result4;
                }
                // Any other target, or an array key that is not a canonical integer, goes through
                // getProperty.
                return jsValue4.getProperty(stringValue);
            // If/else. The arguments are: condition, then-body, and an optional else-body. When
            // the condition is false and there is no else-body, an empty list is evaluated.
            case 11:
                Preconditions.checkArgument(args.length == 2 || args.length == 3);
                Preconditions.checkArgument(args[1] instanceof JsArray);
                if (args.length == 3) {
                    Preconditions.checkArgument(args[2] instanceof JsArray);
                }
                List arrayList2 = new ArrayList();
                if (JsOps.isTrue(args[0])) {
                    arrayList2 = ((JsArray) args[1]).elements;
                } else if (args.length > 2) {
                    arrayList2 = ((JsArray) args[2]).elements;
                }
                JsValue evaluateAll2 = JsOps.evaluateAll(interpreter, arrayList2);
                // A completion from the body is passed on so that break, continue or return reach
                // the enclosing loop or function. A normal result becomes undefined.
                return !JsOps.isCompletion(evaluateAll2) ? result4 : evaluateAll2;
            // Return statement with zero or one value. The value, or undefined when absent, is
            // wrapped in a new CompletionValue for the callers to propagate.
            case 12:
                if (args.length > 1) {
                    z = false;
                }
                Preconditions.checkArgument(z);
                return new CompletionValue(args.length > 0 ? args[0] : result4);
            // Property write. The arguments are: target, key, value. The assigned value is
            // returned in every non-throwing path, as an assignment expression requires.
            case 13:
                Preconditions.checkArgument(args.length == 3);
                JsValue jsValue6 = args[0];
                JsValue jsValue7 = args[1];
                JsValue jsValue8 = args[2];
                // The NULL and UNDEFINED sentinels are rejected as targets before the nullish test
                // below.
                Preconditions.checkArgument((jsValue6 == result3) ^ true);
                Preconditions.checkArgument((jsValue6 == result4) ^ true);
                Preconditions.checkArgument(true ^ JsOps.isCompletion(jsValue6));
                Preconditions.checkArgument(true ^ JsOps.isCompletion(jsValue7));
                Preconditions.checkArgument(true ^ JsOps.isCompletion(jsValue8));
                // If the target is still reported as nullish, nothing is written, but the value is
                // returned.
                if (!JsOps.isNullish(jsValue6)) {
                    String stringValue2 = JsOps.toStringValue(jsValue7);
                    if (jsValue6 instanceof JsObject) {
                        JsObject jsObject = (JsObject) jsValue6;
                        // Writes to a read-only object are skipped without an error.
                        if (!jsObject.readOnly) {
                            jsObject.setProperty(jsValue8, stringValue2);
                        }
                    } else if (jsValue6 instanceof JsArray) {
                        JsArray jsArray2 = (JsArray) jsValue6;
                        // Setting "length" resizes the array and requires a finite whole number.
                        // For example, 3.5 fails the check.
                        if ("length".equals(stringValue2)) {
                            double number3 = JsOps.toNumber(jsValue8);
                            Preconditions.checkArgument(!Double.isInfinite(number3) && number3 == Math.floor(number3));
                            jsArray2.setLength((int) number3);
                            return jsValue8;
                        }
                        double number4 = JsOps.toNumber(jsValue7);
                        // A finite, non-negative numeric key with a canonical string form is an
                        // index write. Negative keys such as "-1" become named properties instead.
                        if (!Double.isInfinite(number4) && number4 >= 0.0d) {
                            int i5 = (int) number4;
                            if (stringValue2.equals(Integer.toString(i5))) {
                                if (i5 >= 0) {
                                    // Writing past the end grows the array first. With size 2,
                                    // writing index 5 calls setLength(6), and then element 5 is
                                    // set.
                                    if (i5 >= jsArray2.elements.size()) {
                                        jsArray2.setLength(i5 + 1);
                                    }
                                    jsArray2.elements.set(i5, jsValue8);
                                    return jsValue8;
                                }
                                throw new IndexOutOfBoundsException();
                            }
                        }
                        // A non-index key on an array is stored as a named property.
                        jsValue6.setProperty(jsValue8, stringValue2);
                    } else {
                        jsValue6.setProperty(jsValue8, stringValue2);
                    }
                }
                return jsValue8;
            // Switch. The arguments are: discriminant, case labels, and case bodies. One extra
            // body, beyond the number of labels, is the default clause.
            case 14:
                Preconditions.checkArgument(args.length == 3);
                Preconditions.checkArgument(args[1] instanceof JsArray);
                Preconditions.checkArgument(args[2] instanceof JsArray);
                JsValue jsValue9 = args[0];
                List<JsValue> list2 = ((JsArray) args[1]).elements;
                List list3 = ((JsArray) args[2]).elements;
                // There can be at most one more body than labels, and that extra body is always
                // treated as the default, placed last.
                Preconditions.checkArgument(list3.size() <= list2.size() + 1);
                boolean z2 = false;
                int i6 = 0;
                while (i6 < list2.size()) {
                    // Labels are resolved lazily and compared with strict equality. Once one
                    // matches, z2 stays true, so the later bodies run without any label test,
                    // which gives fall-through.
                    if (z2 || JsOps.strictEquals(jsValue9, JsOps.resolve(interpreter, list2.get(i6)))) {
                        JsValue resolve2 = JsOps.resolve(interpreter, (JsValue) list3.get(i6));
                        if (resolve2 instanceof CompletionValue) {
                            // CONTINUE and return completions leave the switch so that the
                            // enclosing loop or function handles them.
                            if (resolve2 == result || ((CompletionValue) resolve2).isReturn) {
                                return resolve2;
                            }
                            // BREAK ends only the switch, which then evaluates to undefined.
                            if (resolve2 == result2) {
                                return result4;
                            }
                        }
                        z2 = true;
                    }
                    i6++;
                }
                // The default body runs when no case matched, and also after a matched case falls
                // through to the end without breaking. For example, labels [1,2], bodies [a,b,d]
                // and discriminant 2 run b and then d.
                if (list2.size() < list3.size()) {
                    JsValue resolve3 = JsOps.resolve(interpreter, (JsValue) list3.get(list3.size() - 1));
                    if (resolve3 instanceof CompletionValue) {
                        if (resolve3 == result || ((CompletionValue) resolve3).isReturn) {
                            return resolve3;
                        }
                        if (resolve3 == result2) {
                            return result4;
                        }
                    }
                }
                return result4;
            // The + operator. Operands that are completion values other than NULL or UNDEFINED are
            // rejected.
            case 15:
                Preconditions.checkArgument(args.length == 2);
                JsValue jsValue10 = args[0];
                JsValue jsValue11 = args[1];
                if (((jsValue10 instanceof CompletionValue) && jsValue10 != result4 && jsValue10 != result3) || ((jsValue11 instanceof CompletionValue) && jsValue11 != result4 && jsValue11 != result3)) {
                    throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                }
                // Objects, arrays and functions are converted to strings first, so adding one of
                // them to anything is string concatenation.
                if ((jsValue10 instanceof JsObject) || (jsValue10 instanceof JsArray) || (jsValue10 instanceof JsFunction)) {
                    jsValue10 = new JsString(JsOps.toStringValue(jsValue10));
                }
                if ((jsValue11 instanceof JsObject) || (jsValue11 instanceof JsArray) || (jsValue11 instanceof JsFunction)) {
                    jsValue11 = new JsString(JsOps.toStringValue(jsValue11));
                }
                // If either side is a string, both sides are concatenated as strings; otherwise
                // the numeric JsOps.add is used.
                return ((jsValue10 instanceof JsString) || (jsValue11 instanceof JsString)) ? new JsString(String.valueOf(JsOps.toStringValue(jsValue10)).concat(String.valueOf(JsOps.toStringValue(jsValue11)))) : new JsNumber(JsOps.add(jsValue10, jsValue11));
            // Division with explicit special cases, checked in order before falling back to plain
            // division.
            case 16:
                Preconditions.checkArgument(args.length == 2);
                double number5 = JsOps.toNumber(args[0]);
                double number6 = JsOps.toNumber(args[1]);
                // NaN comes from a NaN operand or from infinity divided by infinity.
                if (Double.isNaN(number5) || Double.isNaN(number6) || (Double.isInfinite(number5) && Double.isInfinite(number6))) {
                    return new JsNumber(Double.NaN);
                }
                // the sign is negative when exactly one operand is negative (-0.0 counts as negative)
                boolean negative = (Double.compare(number5, 0.0d) < 0) ^ (Double.compare(number6, 0.0d) < 0);
                if (Double.isInfinite(number5)) {
                    return new JsNumber(negative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                }
                // A finite value divided by infinity gives +0.0 whatever the operand signs, so 3 /
                // -Infinity returns 0.0.
                if (Double.isInfinite(number6)) {
                    return new JsNumber(0.0d);
                }
                // The zero tests use ==, so -0.0 also counts as zero. 0 / 0 gives NaN, and 0 / 5
                // gives 0.0.
                if (number5 == 0.0d) {
                    return number6 == 0.0d ? new JsNumber(Double.NaN) : new JsNumber(0.0d);
                }
                // Division by zero takes the sign rule above. For 5 / -0.0, negative is true,
                // giving -Infinity.
                if (number6 == 0.0d) {
                    return new JsNumber(negative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                }
                return new JsNumber(number5 / number6);
            // Remainder operator.
            case 17:
                Preconditions.checkArgument(args.length == 2);
                double number7 = JsOps.toNumber(args[0]);
                double number8 = JsOps.toNumber(args[1]);
                // The result is NaN for a NaN operand, an infinite dividend or a zero divisor. A
                // finite dividend with an infinite divisor is returned as is, so 5 % Infinity is
                // 5. Otherwise Java % keeps the dividend's sign, so -7 % 3 is -1.
                return (Double.isNaN(number7) || Double.isNaN(number8) || Double.isInfinite(number7) || number8 == 0.0d) ? new JsNumber(Double.NaN) : (Double.isInfinite(number7) || !Double.isInfinite(number8)) ? (number7 == 0.0d && number8 != 0.0d && !Double.isInfinite(number8)) ? new JsNumber(number7) : new JsNumber(number7 % number8) : new JsNumber(number7);
            // Multiplication.
            case 18:
                Preconditions.checkArgument(args.length == 2);
                double number9 = JsOps.toNumber(args[0]);
                double number10 = JsOps.toNumber(args[1]);
                // NaN comes from a NaN operand or from infinity times zero in either order. When
                // one side is infinite, the sign is negative exactly when the two sides differ in
                // sign. For example, -Infinity * 2 gives false XOR true, which is -Infinity. All
                // other products use plain *.
                return (Double.isNaN(number9) || Double.isNaN(number10)) ? new JsNumber(Double.NaN) : ((!Double.isInfinite(number9) || number10 != 0.0d) && (number9 != 0.0d || !Double.isInfinite(number10))) ? (Double.isInfinite(number9) || Double.isInfinite(number10)) ? new JsNumber((Double.compare(number9, 0.0d) >= 0.0d) ^ (Double.compare(number10, 0.0d) >= 0.0d) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY) : new JsNumber(number9 * number10) : new JsNumber(Double.NaN);
            // Subtraction is addition of the negated second operand: 5 - 3 becomes add(5, -3).
            case 19:
                Preconditions.checkArgument(args.length == 2);
                return new JsNumber(JsOps.add(args[0], new JsNumber(-JsOps.toNumber(args[1]))));
            // charAt. The index defaults to 0 when absent.
            case 20:
                Preconditions.checkArgument(args.length == 1 || args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str3 = ((JsString) args[0]).value;
                int i7 = 0;
                if (args.length == 2) {
                    i7 = (int) JsOps.toInteger(args[1]);
                }
                // An index outside the string gives an empty string rather than an error. For
                // example, "abc" with index 5 gives "".
                return (i7 < 0 || i7 >= str3.length()) ? new JsString("") : new JsString(String.valueOf(str3.charAt(i7)));
            // concat. The first argument must be a string; the rest are converted and appended in
            // order.
            case 21:
                Preconditions.checkArgument(args.length > 0);
                Preconditions.checkArgument(args[0] instanceof JsString);
                StringBuilder sb = new StringBuilder(((JsString) args[0]).value);
                for (int i8 = 1; i8 < args.length; i8++) {
                    sb.append(JsOps.toStringValue(args[i8]));
                }
                return new JsString(sb.toString());
            // indexOf with an optional start position.
            case 22:
                Preconditions.checkArgument(args.length == 2 || args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str4 = ((JsString) args[0]).value;
                String stringValue3 = JsOps.toStringValue(args[1]);
                // The start is clamped to [0, length]. For "abcabc", "c" and -4, the start becomes
                // 0 and the result is 2.
                int min = (int) Math.min(Math.max(args.length < 3 ? 0.0d : JsOps.toInteger(args[2]), 0.0d), str4.length());
                return new JsNumber((double) str4.indexOf(stringValue3, min));
            // lastIndexOf with an optional start position.
            case 23:
                Preconditions.checkArgument(args.length == 2 || args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str5 = ((JsString) args[0]).value;
                String stringValue4 = JsOps.toStringValue(args[1]);
                // A missing or NaN start becomes +Infinity and is then clamped to the length, so
                // "abcabc" with "c" searches from 6 and returns 5.
                int min2 = (int) Math.min(Math.max((args.length != 3 || Double.isNaN(JsOps.toNumber(args[2]))) ? Double.POSITIVE_INFINITY : JsOps.toInteger(args[2]), 0.0d), str5.length());
                return new JsNumber((double) str5.lastIndexOf(stringValue4, min2));
            // match. The second argument is compiled as a Java regular expression, or an empty
            // pattern when it is absent.
            case 24:
                Preconditions.checkArgument(args.length == 1 || args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str6 = ((JsString) args[0]).value;
                Pattern compile = Pattern.compile(args.length >= 2 ? JsOps.toStringValue(args[1]) : "");
                Matcher matcher = compile.matcher(str6);
                if (matcher.find()) {
                    ArrayList matches = new ArrayList();
                    // Only the whole text of the first match is returned, as a one-element array.
                    // Capture groups are not included.
                    matches.add(new JsString(matcher.group()));
                    return new JsArray(matches);
                }
                // No match gives the NULL sentinel.
                return result3;
            // replace. Only the first literal occurrence is replaced, found with indexOf, not with
            // a regular expression.
            case 25:
                Preconditions.checkArgument(args.length > 0 && args.length <= 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str7 = ((JsString) args[0]).value;
                if (args.length == 1) {
                    return new JsString(str7);
                }
                String stringValue5 = JsOps.toStringValue(args[1]);
                JsValue jsValue12 = args.length >= 3 ? args[2] : result4;
                // No occurrence returns the original text unchanged, and a replacer function is
                // not called.
                int indexOf = str7.indexOf(stringValue5);
                if (indexOf == -1) {
                    return new JsString(str7);
                }
                // A function replacer receives the matched text, its index and the whole string.
                // Its result is converted to a string.
                if (jsValue12 instanceof JsFunction) {
                    jsValue12 = ((JsFunction) jsValue12).invoker.invoke(interpreter, new JsString(stringValue5), new JsNumber((double) indexOf), new JsString(str7));
                }
                String stringValue6 = JsOps.toStringValue(jsValue12);
                String substring = str7.substring(0, indexOf);
                int length = stringValue5.length() + indexOf;
                // Rebuilds the string as prefix + replacement + suffix. For example, "a-b-c" with
                // "-" and "+" gives "a+b-c".
                StringBuilder sb2 = new StringBuilder(String.valueOf(substring).length() + String.valueOf(stringValue6).length() + str7.substring(length).length());
                sb2.append(substring);
                sb2.append(stringValue6);
                sb2.append(str7.substring(length));
                return new JsString(sb2.toString());
            // search. Returns the start of the first regular-expression match, or -1 when there is
            // none.
            case 26:
                Preconditions.checkArgument(args.length == 1 || args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str8 = ((JsString) args[0]).value;
                Matcher matcher2 = Pattern.compile(args.length >= 2 ? JsOps.toStringValue(args[1]) : "").matcher(str8);
                return matcher2.find() ? new JsNumber((double) matcher2.start()) : new JsNumber(-1.0d);
            // slice. Negative positions count back from the end of the string.
            case 27:
                Preconditions.checkArgument(args.length > 0 && args.length <= 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str9 = ((JsString) args[0]).value;
                // The start is read only when at least two arguments are given; otherwise it is 0.
                double integer = args.length < i ? 0.0d : JsOps.toInteger(args[1]);
                double length2 = (double) str9.length();
                // An explicit undefined end behaves like an absent end, meaning the full length.
                if (args.length == 3 && args[2] != result4) {
                    length2 = JsOps.toInteger(args[2]);
                }
                // A negative start is added to the length and floored at 0; a non-negative start
                // is capped at the length. For "abcdef" and -3, the start is 3.
                int min3 = integer < 0.0d ? (int) Math.max(((double) str9.length()) + integer, 0.0d) : (int) Math.min(integer, (double) str9.length());
                // The end is normalised the same way, and an end before the start gives an empty
                // result. For "abcdef", 4, 2, min4 = 4 + max(0, 2 - 4) = 4, which gives "".
                int min4 = min3 + Math.max(0, (length2 < 0.0d ? (int) Math.max(((double) str9.length()) + length2, 0.0d) : (int) Math.min(length2, (double) str9.length())) - min3);
                return new JsString(str9.substring(min3, min4));
            // split. With no separator, the result is a one-element array holding the original
            // string.
            case 28:
                Preconditions.checkArgument(args.length == 1 || args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                ArrayList arrayList3 = new ArrayList();
                if (args.length == 1) {
                    arrayList3.add(args[0]);
                } else {
                    String str10 = ((JsString) args[0]).value;
                    String stringValue7 = JsOps.toStringValue(args[1]);
                    // The separator is quoted, so it is matched literally. A limit of -1 keeps
                    // trailing empty parts, so "a,b," split on "," gives ["a", "b", ""].
                    String[] split = str10.split(Pattern.quote(stringValue7), !stringValue7.isEmpty() ? -1 : 0);
                    // With an empty separator, a leading empty element is skipped when the split
                    // produces one, so each element holds one character.
                    int i9 = (stringValue7.isEmpty() && split.length > 0 && split[0].isEmpty()) ? 1 : 0;
                    while (i9 < split.length) {
                        arrayList3.add(new JsString(split[i9]));
                        i9++;
                    }
                }
                return new JsArray(arrayList3);
            // substring. Unlike slice, negative positions are clamped to 0, not counted from the
            // end.
            default:
                Preconditions.checkArgument(args.length > 0 && args.length <= 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String str11 = ((JsString) args[0]).value;
                JsValue jsValue13 = args.length < 2 ? result4 : args[1];
                double integer2 = JsOps.toInteger(jsValue13);
                double length3 = (double) str11.length();
                // Unlike the start argument, the end argument is resolved through the interpreter
                // before conversion.
                if (args.length == 3 && args[2] != result4) {
                    length3 = JsOps.toInteger(JsOps.resolve(interpreter, args[2]));
                }
                int max = Math.max((int) integer2, 0);
                int max2 = Math.max((int) length3, 0);
                int min5 = Math.min(max, str11.length());
                int min6 = Math.min(max2, str11.length());
                // Both positions are clamped to [0, length] and then ordered, so "abcdef", 4, 1
                // gives substring(1, 4), which is "bcd".
                return new JsString(str11.substring(Math.min(min5, min6), Math.max(min5, min6)));
        }
    }
}
