/*
 * Runs one of a fixed set of script operations chosen by the integer opcode given at construction.
 * Opcode 0 tests whether a key names a property of a value. Opcodes 1 to 19 take a JsArray in
 * args[0] and concatenate, search, join, slice, sort or splice it, or run a JsFunction callback
 * over its elements. Opcodes 20 to 28 and the default case compare, negate or logically invert
 * their operands. Some array cases edit args[0]'s elements list in place, while others build a
 * fresh JsArray and leave the input untouched.
 */
package app.receiver;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import script.Interpreter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built-in array functions and comparison operators. The opcode passed to the
 * constructor selects which function {@link #apply} runs.
 */
public final class BuiltinFunction extends AbstractFunctionInvoker {

    /**
     * Shared instance for opcode 0, the property-presence test.
     */
    public static final BuiltinFunction ZERO = new BuiltinFunction(0);

    /**
     * Opcode set once by the constructor; apply switches on it, and any value outside 0 to 28 goes
     * to the default case.
     */
    public final int opcode;

    public BuiltinFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Checks the argument count and types for the chosen opcode before doing anything else;
     * checkArgument failures throw IllegalArgumentException and checkState failures throw
     * IllegalStateException.
     */
    @Override
    public final JsValue apply(Interpreter interpreter, JsValue... args) {
        switch (opcode) {
            // Property-presence test that returns a JsBoolean: "length" and in-range integer keys
            // are present on arrays and strings; any other key on a string is absent, and on
            // arrays and other values it is looked up in the properties map.
            case 0:
                Preconditions.checkArgument(args.length == 2);
                JsValue obj = args[0];
                JsValue key = args[1];
                // Completion markers are rejected as either operand, so only real values reach the
                // string and number conversions below.
                Preconditions.checkArgument(!JsOps.isCompletion(obj));
                Preconditions.checkArgument(!JsOps.isCompletion(key));
                String property = JsOps.toStringValue(key);

                // A failed index check here does not return false; arrays fall through to the
                // properties lookup at the end of the case.
                if (obj instanceof JsArray) {
                    if ("length".equals(property)) {
                        return new JsBoolean(true);
                    }
                    // A NaN key fails the floor test because NaN never equals itself, so
                    // non-numeric keys skip the index path.
                    double dblIndex = JsOps.toNumber(key);
                    if (dblIndex == Math.floor(dblIndex)) {
                        int index = (int) dblIndex;
                        // Only the canonical integer form of the key counts as an index
                        if (property.equals(Integer.toString(index))
                                && index >= 0
                                && index < ((JsArray) obj).elements.size()) {
                            return new JsBoolean(true);
                        }
                    }
                } else if (obj instanceof JsString) {
                    if ("length".equals(property)) {
                        return new JsBoolean(true);
                    }
                    double dblIndex = JsOps.toNumber(key);
                    if (dblIndex == Math.floor(dblIndex)) {
                        int index = (int) dblIndex;
                        // Only the canonical integer form of the key counts as an index
                        if (property.equals(Integer.toString(index))
                                && index >= 0
                                && index < ((JsString) obj).value.length()) {
                            return new JsBoolean(true);
                        }
                    }
                    // Strings have no named-property lookup, so any other key is reported absent.
                    return new JsBoolean(false);
                }
                // A null properties map counts as having no properties.
                return new JsBoolean(obj.properties != null && obj.properties.containsKey(property));

            // Concatenation into a new array, leaving args[0] unchanged. Later array arguments are
            // flattened one level and other values are appended as they are: [1,2] with [3] and 4
            // gives [1,2,3,4].
            case 1:
                Preconditions.checkArgument(args.length > 0);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray arrayConcat = (JsArray) args[0];
                ArrayList<JsValue> newArrayElements = new ArrayList<>();
                for (JsValue jsValue : arrayConcat.elements) {
                    newArrayElements.add(jsValue);
                }
                for (int j = 1; j < args.length; j++) {
                    JsValue arg = args[j];
                    if (arg instanceof JsArray) {
                        for (JsValue jsValue : ((JsArray) arg).elements) {
                            newArrayElements.add(jsValue);
                        }
                    } else {
                        newArrayElements.add(arg);
                    }
                }
                return new JsArray(newArrayElements);

            // Returns true when the callback result is truthy for every index where has(k) holds.
            // An empty array gives true.
            case 2:
                Preconditions.checkArgument(args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray arrayEvery = (JsArray) args[0];
                JsFunction callbackEvery = (JsFunction) args[1];

                ArrayList<JsValue> vs = arrayEvery.elements;
                int length = vs.size();
                boolean passed = true;
                // The loop stops at the first falsy result. It also checks the live size as well
                // as the starting length, so a callback that shrinks the array cannot make vs.get
                // go out of range. Elements appended during the loop are never visited.
                for (int k = 0; passed && k < length && k < arrayEvery.elements.size(); k++) {
                    if (arrayEvery.has(k))
                        passed = JsOps.isTrue(
                                callbackEvery.invoker.invoke(interpreter, vs.get(k),
                                        new JsNumber(0.0 + k),
                                        arrayEvery));
                }
                return new JsBoolean(passed);

            // Builds a new array from the original elements whose callback result is truthy, in
            // their original order; indices where has(k) is false are skipped.
            case 3:
                Preconditions.checkArgument(args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray array = (JsArray) args[0];
                JsFunction callback = (JsFunction) args[1];

                ArrayList<JsValue> vs0 = array.elements;
                int length0 = vs0.size();

                ArrayList<JsValue> newElements = new ArrayList<>();
                for (int k = 0; k < length0 && k < array.elements.size(); k++) {
                    if (array.has(k)) {
                        JsValue ret = callback.invoker.invoke(interpreter, vs0.get(k),
                                new JsNumber(0.0 + k), array);
                        if (JsOps.isTrue(ret))
                            newElements.add(vs0.get(k));
                    }
                }
                return new JsArray(newElements);

            // Calls the callback for each present index, ignores what it returns and always yields
            // UNDEFINED.
            case 4:
                Preconditions.checkArgument(args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray array1 = (JsArray) args[0];
                JsFunction callback1 = (JsFunction) args[1];

                ArrayList<JsValue> vs1 = array1.elements;
                int length1 = vs1.size();

                for (int k = 0; k < length1 && k < array1.elements.size(); k++) {
                    if (array1.has(k))
                        callback1.invoker.invoke(interpreter, vs1.get(k), new JsNumber(0.0 + k), array1);
                }
                return CompletionValue.UNDEFINED;

            // Forward strictEquals search that returns the first matching index as a JsNumber, or
            // -1.
            case 5:
                Preconditions.checkArgument(args.length > 0 && args.length <= 3);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array2 = (JsArray) args[0];
                // A missing search value is treated as UNDEFINED, so it matches only elements
                // strictly equal to UNDEFINED.
                JsValue searchElement = args.length < 2 ? CompletionValue.UNDEFINED : args[1];
                JsValue fromIndex = args.length < 3 ? CompletionValue.UNDEFINED : args[2];

                ArrayList<JsValue> vs2 = array2.elements;
                int length2 = vs2.size();

                int start = 0;
                if (fromIndex != CompletionValue.UNDEFINED) {
                    start = (int) JsOps.toInteger(fromIndex);
                    // A negative fromIndex counts back from the end and is clamped at 0: with
                    // length 5, -2 starts at 3 and -10 starts at 0. A start at or past the length
                    // skips the loop and returns -1.
                    if (start < 0)
                        start = Math.max(length2 - Math.abs(start), 0);
                }

                int index = -1;
                for (int k = start; k < length2; k++) {
                    if (array2.has(k) && JsOps.strictEquals(searchElement, vs2.get(k))) {
                        index = k;
                        break;
                    }
                }
                return new JsNumber(0.0 + index);

            // Joins the elements' string forms into one JsString, using "," when no separator is
            // given. An empty array yields an empty string.
            case 6:
                Preconditions.checkArgument(args.length == 1 || args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array3 = (JsArray) args[0];
                JsValue separator = args.length < 2 ? CompletionValue.UNDEFINED : args[1];
                String joinStr = separator == CompletionValue.UNDEFINED ? "," : JsOps.toStringValue(separator);
                ArrayList<String> jsList = new ArrayList<>();
                for (JsValue jsValue : array3.elements) {
                    // NULL and UNDEFINED elements become empty strings, so elements a, NULL, b
                    // joined with "-" give "a--b".
                    if (jsValue == CompletionValue.NULL || jsValue == CompletionValue.UNDEFINED) {
                        jsList.add("");
                    } else {
                        jsList.add(JsOps.toStringValue(jsValue));
                    }
                }
                return new JsString(TextUtils.join(joinStr, jsList));

            // Backward strictEquals search starting from the last index by default.
            case 7:
                Preconditions.checkArgument(args.length > 0 && args.length <= 3);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array4 = (JsArray) args[0];
                JsValue searchElement1 = args.length < 2 ? CompletionValue.UNDEFINED : args[1];

                ArrayList<JsValue> vs3 = array4.elements;
                int length3 = vs3.size();
                int start1 = length3 - 1;
                // The third argument is converted whenever it is present, even if it is UNDEFINED.
                // A negative value counts from the end (length 5 with -2 starts at 3) and can stay
                // negative, which skips the loop and returns -1. A positive value is capped at the
                // last index.
                if (args.length == 3) {
                    int fromIndex1 = (int) JsOps.toInteger(args[2]);
                    if (fromIndex1 < 0)
                        start1 = length3 - Math.abs(fromIndex1);
                    else
                        start1 = Math.min(fromIndex1, start1);
                }

                int index1 = -1;
                for (int k = start1; k >= 0; k--) {
                    if (array4.has(k) && JsOps.strictEquals(searchElement1, vs3.get(k))) {
                        index1 = k;
                        break;
                    }
                }
                return new JsNumber(0.0 + index1);

            // Builds a new array with one slot per visited index. Indices where has(k) is false
            // get a Java null in that slot, so the result keeps its positions.
            case 8:
                Preconditions.checkArgument(args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray array5 = (JsArray) args[0];
                JsFunction callback5 = (JsFunction) args[1];

                ArrayList<JsValue> vs5 = array5.elements;
                int length5 = vs5.size();
                ArrayList<JsValue> newElements5 = new ArrayList<>();
                for (int k = 0; k < length5 && k < array5.elements.size(); k++) {
                    JsValue newElement = null;
                    if (array5.has(k)) {
                        newElement = callback5.invoker.invoke(
                                interpreter, vs5.get(k), new JsNumber(0.0 + k), array5);
                        // A completion value returned by the callback cannot be stored as an
                        // element and raises IllegalStateException.
                        Preconditions.checkState(!JsOps.isCompletion(newElement));
                    }
                    newElements5.add(newElement);
                }
                return new JsArray(newElements5);

            // Removes and returns the last element in place; an empty array gives UNDEFINED.
            case 9:
                Preconditions.checkArgument(args.length == 1);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                ArrayList<JsValue> vs6 = ((JsArray) args[0]).elements;
                return vs6.isEmpty() ? CompletionValue.UNDEFINED : vs6.remove(vs6.size() - 1);

            // Appends args[1..] to the array in place and returns the new length. With 2 elements,
            // pushing a and b writes indices 2 and 3 and returns 4.
            case 10:
                Preconditions.checkArgument(args.length > 0);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array7 = (JsArray) args[0];
                int i = array7.elements.size();
                array7.setLength(i  + args.length - 1);
                for (int j = 1; j < args.length; j++) {
                    JsValue arg = args[j];
                    // i starts at the old size and only grows, so it can be negative only after
                    // int overflow.
                    if (i < 0)
                        throw new IndexOutOfBoundsException();
                    ArrayList<JsValue> list = array7.elements;
                    // list.set needs index i to exist, so setLength is asked again for i + 1
                    // whenever the list is not yet long enough.
                    if (i >= list.size()) {
                        array7.setLength(i + 1);
                    }
                    list.set(i, arg);
                    i++;
                }

                return new JsNumber(0.0 + i);

            // Left-to-right fold. The callback gets the accumulator, the element, the index and
            // the array, and its result becomes the next accumulator.
            case 11:
                Preconditions.checkArgument(args.length == 2 || args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray array8 = (JsArray) args[0];
                JsFunction callback8 = (JsFunction) args[1];

                JsValue accumulator8 = null;
                int j;
                ArrayList<JsValue> vs8 = array8.elements;
                int length8 = vs8.size();

                // Without an initial value the array must be non-empty. The first present index
                // supplies the accumulator, and j moves past it: with length 3, has(0) false and
                // has(1) true, the accumulator is element 1 and folding starts at 2.
                if (args.length != 3) {
                    Preconditions.checkState(length8 > 0);
                    // Overwritten in the loop below whenever some index is present.
                    accumulator8 = array8.getElement(0);
                    j = 0;
                    loop:
                    while (true) {
                        if (j < length8) {
                            if (array8.has(j)) {
                                accumulator8 = array8.getElement(j++);
                                break loop;
                            }
                            j++;
                        } else {
                            j++;
                            break loop;
                        }
                    }
                    // If no index is present, j ends at length + 1, so this check throws
                    // IllegalStateException instead of returning a meaningless accumulator.
                    Preconditions.checkState(j - 1 < length8);
                } else {
                    // With an initial value, every present index from 0 is folded.
                    j = 0;
                    accumulator8 = args[2];
                }

                for (int k = j; k < length8 && k < array8.elements.size(); k++) {
                    if (array8.has(k))
                        accumulator8 = callback8.invoker.invoke(interpreter, accumulator8, vs8.get(k),
                                new JsNumber(0.0 + k), array8);
                }
                return accumulator8;

            // Right-to-left fold with the same callback arguments as the left fold, visiting
            // indices from high to low.
            case 12:
                Preconditions.checkArgument(args.length == 2 || args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray array9 = (JsArray) args[0];
                JsFunction callback9 = (JsFunction) args[1];
                ArrayList<JsValue> vs9 = array9.elements;
                int length9 = vs9.size();

                int i1;
                JsValue accumulator9 = null;
                // Without an initial value, the last present index supplies the accumulator and i1
                // moves below it: with length 3 and has(2) true, the accumulator is element 2 and
                // indices 1 then 0 are folded.
                if (args.length != 3) {
                    Preconditions.checkState(length9 > 0);
                    i1 = length9 - 1;
                    accumulator9 = array9.getElement(i1);

                    loop:
                    while (true) {
                        if (i1 >= 0) {
                            if (array9.has(i1)) {
                                accumulator9 = array9.getElement(i1--);
                                break loop;
                            }
                            i1--;
                        } else {
                            i1--;
                            break loop;
                        }
                    }

                    // If no index is present, i1 ends at -2 and this check throws
                    // IllegalStateException.
                    Preconditions.checkState(i1 + 1 >= 0);
                } else {
                    i1 = length9 - 1;
                    accumulator9 = args[2];
                }

                for (int k = i1; k >= 0; k--) {
                    if (array9.has(k))
                        accumulator9 = callback9.invoker.invoke(interpreter, accumulator9, vs9.get(k),
                                new JsNumber(0.0 + k), array9);
                }

                return accumulator9;

            // Reverses the elements list in place and returns the same array object.
            case 13:
                Preconditions.checkArgument(args.length == 1);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Collections.reverse(((JsArray) args[0]).elements);
                return args[0];

            // Removes and returns the first element, shifting the rest down one place; an empty
            // array gives UNDEFINED.
            case 14:
                Preconditions.checkArgument(args.length == 1);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                ArrayList<JsValue> vs10 = ((JsArray) args[0]).elements;
                return vs10.isEmpty() ? CompletionValue.UNDEFINED : vs10.remove(0);

            // Copies a range into a new array. Negative bounds count from the end, and both bounds
            // are clamped to 0 through size.
            case 15:
                Preconditions.checkArgument(args.length == 2 || args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array11 = (JsArray) args[0];
                JsValue begin = args[1];

                int calculatedBegin;
                int beginIndex = (int) JsOps.toInteger(begin);
                if (beginIndex < 0) {
                    calculatedBegin = Math.max(array11.elements.size() + beginIndex, 0);
                } else {
                    calculatedBegin = Math.min(beginIndex, array11.elements.size());
                }

                int calculatedEnd = array11.elements.size();

                ArrayList<JsValue> vs11 = array11.elements;
                if (args.length == 3) {
                    int endIndex = (int) JsOps.toInteger(args[2]);
                    if (endIndex < 0) {
                        calculatedEnd = Math.max(vs11.size() + endIndex, 0);
                    } else {
                        calculatedEnd = Math.min(endIndex, vs11.size());
                    }
                }
                // The end is raised to at least the begin, so a reversed range gives an empty
                // array rather than a subList exception: with size 5, begin -2 and end 1 become 3
                // and 3.
                calculatedEnd = Math.max(calculatedBegin, calculatedEnd);
                // subList is a view of the source list, so it is copied to keep the result
                // independent of later changes to the source.
                return new JsArray(new ArrayList<>(vs11.subList(calculatedBegin, calculatedEnd)));

            // Returns true as soon as one present index gives a truthy callback result, and stops
            // there. An empty array gives false.
            case 16:
                Preconditions.checkArgument(args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                Preconditions.checkArgument(args[1] instanceof JsFunction);
                JsArray array12 = (JsArray) args[0];
                JsFunction callback12 = (JsFunction) args[1];

                ArrayList<JsValue> vs12 = array12.elements;
                int length12 = vs12.size();

                boolean successFound = false;
                for (int k = 0; !successFound && k < length12 && k < array12.elements.size(); k++) {
                    if (array12.has(k))
                        successFound = JsOps.isTrue(callback12.invoker.invoke(
                                interpreter, vs12.get(k), new JsNumber(0.0 + k), array12));
                }
                return new JsBoolean(successFound);

            // Sorts the elements list in place and returns the same array. With no comparator, a
            // JsFunction wrapping BuiltinCallback(0) is used.
            case 17:
                Preconditions.checkArgument(args.length == 1 || args.length == 2);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array13 = (JsArray) args[0];

                JsFunction callback13;
                if (args.length == 2) {
                    Preconditions.checkArgument(args[1] instanceof JsFunction);
                    callback13 = (JsFunction) args[1];
                } else {
                    callback13 = new JsFunction(new BuiltinCallback(0));
                }
                ArrayList<JsValue> vs13 = array13.elements;
                // Collections.sort is stable. It may throw IllegalArgumentException if the
                // comparator's results are inconsistent.
                Collections.sort(vs13, new ValueComparator(callback13, interpreter));
                return args[0];

            // Removes a range and inserts args[3..] in its place, editing the list in place and
            // returning the removed elements as a new array. The start and delete count are both
            // required.
            case 18:
                Preconditions.checkArgument(args.length >= 3);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array15 = (JsArray) args[0];
                JsValue start15 = args[1];
                JsValue deleteCount15 = args[2];

                int startInt15 = (int) JsOps.toInteger(start15);
                int startIndex15;
                // The start is normalized like a slice bound, and the delete count is clamped to 0
                // through the remaining length: with size 5, start -2 and count 10 become 3 and 2.
                if (startInt15 < 0) {
                    startIndex15 = Math.max(array15.elements.size() + startInt15, 0);
                } else {
                    startIndex15 = Math.min(startInt15, array15.elements.size());
                }
                int delCountInt = (int) JsOps.toInteger(deleteCount15);
                delCountInt = Math.max(delCountInt, 0);
                delCountInt = Math.min(delCountInt, array15.elements.size() - startIndex15);

                ArrayList<JsValue> vs15 = array15.elements;
                List<JsValue> toRemove = vs15
                        .subList(startIndex15, startIndex15 + delCountInt);
                // The removed elements are copied before the clear below, because the subList view
                // would be emptied along with the range.
                ArrayList<JsValue> deletedElements = new ArrayList<>(toRemove);
                vs15.subList(startIndex15, startIndex15 + delCountInt).clear();
                ArrayList<JsValue> itemsToAdd = new ArrayList<>();
                for (int k = 3; k < args.length; k++) {
                    itemsToAdd.add(args[k]);
                }
                // New items go in at the start index, in argument order.
                vs15.addAll(startIndex15, itemsToAdd);

                return new JsArray(deletedElements);

            // Inserts args[1..] at the front in argument order and returns the new size as a
            // JsNumber.
            case 19:
                Preconditions.checkArgument(args.length > 0);
                Preconditions.checkArgument(args[0] instanceof JsArray);
                JsArray array16 = (JsArray) args[0];

                ArrayList<JsValue> elementsToInsert = new ArrayList<>();
                for (int k = 1; k < args.length; k++) {
                    elementsToInsert.add(args[k]);
                }
                array16.elements.addAll(0, elementsToInsert);

                return new JsNumber(0.0 + array16.elements.size());

            // Loose equality of the two operands.
            case 20:
                Preconditions.checkArgument(args.length == 2);
                return new JsBoolean(JsOps.looseEquals(args[0], args[1]));

            // The operands are swapped, so the result is true when args[0] is greater than
            // args[1].
            case 21:
                Preconditions.checkArgument(args.length == 2);
                return new JsBoolean(JsOps.lessThan(args[1], args[0]));

            // Greater-or-equal. Null, arrays and functions are first turned into strings so they
            // compare as text.
            case 22:
                Preconditions.checkArgument(args.length == 2);
                JsValue a38 = args[0], b38 = args[1];
                if (a38 instanceof JsNull
                        || a38 instanceof JsArray
                        || a38 instanceof JsFunction) {
                    a38 = new JsString(JsOps.toStringValue(a38));
                }
                if (b38 instanceof JsNull
                        || b38 instanceof JsArray
                        || b38 instanceof JsFunction) {
                    b38 = new JsString(JsOps.toStringValue(b38));
                }

                boolean areBothStrings = a38 instanceof JsString
                        && b38 instanceof JsString;
                // The result is true only if both values are strings or both convert to non-NaN
                // numbers, and a is not less than b. A NaN operand therefore gives false.
                return new JsBoolean(
                        (areBothStrings || !Double.isNaN(JsOps.toNumber(a38))
                                && !Double.isNaN(JsOps.toNumber(b38))) && !JsOps.lessThan(a38, b38));

            // Strict equality, with the operands passed in swapped order.
            case 23:
                Preconditions.checkArgument(args.length == 2);
                return new JsBoolean(JsOps.strictEquals(args[1], args[0]));

            // Strict inequality, the negation of the case above.
            case 24:
                Preconditions.checkArgument(args.length == 2);
                return new JsBoolean(!JsOps.strictEquals(args[1], args[0]));

            // True when args[0] is less than args[1].
            case 25:
                Preconditions.checkArgument(args.length == 2);
                return new JsBoolean(JsOps.lessThan(args[0], args[1]));

            // Less-or-equal, converting operands the same way as the greater-or-equal case.
            case 26:
                Preconditions.checkArgument(args.length == 2);
                JsValue a27 = args[0], b27 = args[1];
                if (a27 instanceof JsNull
                        || a27 instanceof JsArray
                        || a27 instanceof JsFunction) {
                    a27 = new JsString(JsOps.toStringValue(a27));
                }
                if (b27 instanceof JsNull
                        || b27 instanceof JsArray
                        || b27 instanceof JsFunction) {
                    b27 = new JsString(JsOps.toStringValue(b27));
                }

                boolean areBothStrings2 = a27 instanceof JsString && b27 instanceof JsString;
                // The result is true when both values are strings or both are non-NaN numbers, and
                // b is not less than a.
                return new JsBoolean((areBothStrings2 || !Double.isNaN(JsOps.toNumber(a27))
                        && !Double.isNaN(JsOps.toNumber(b27))) && !JsOps.lessThan(b27, a27));

            // Arithmetic negation of the operand's numeric conversion.
            case 27:
                Preconditions.checkArgument(args.length == 1);
                return new JsNumber(-JsOps.toNumber(args[0]));

            // Logical negation of the operand's truthiness.
            case 28:
                Preconditions.checkArgument(args.length == 1);
                return new JsBoolean(!JsOps.isTrue(args[0]));

            // Loose inequality, used for every opcode outside 0 to 28, including negative ones.
            default:
                Preconditions.checkArgument(args.length == 2);
                return new JsBoolean(!JsOps.looseEquals(args[1], args[0]));
        }
    }
}
