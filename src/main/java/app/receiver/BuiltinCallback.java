/*
 * A comparator for the script's sort. It reads the first two arguments and returns -1, 0 or 1 as a
 * JsNumber.
 */
package app.receiver;

import script.Interpreter;

/** Opcode 0: the default sort order, by string form, with undefined last. */
public final class BuiltinCallback extends AbstractFunctionInvoker {
    public final int opcode;

    public BuiltinCallback(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public JsValue apply(Interpreter interpreter, JsValue... args) {
        JsValue a = args[0], b = args[1];
        // UNDEFINED sorts last: only a undefined gives 1 - 0 = 1, only b undefined gives -1, and
        // both undefined give 0.
        if (a == CompletionValue.UNDEFINED || b == CompletionValue.UNDEFINED) {
            return new JsNumber((double) ((a == CompletionValue.UNDEFINED ? 1 : 0) - (b == CompletionValue.UNDEFINED ? 1 : 0)));
        }
        // Values compare by their string forms, so 10 sorts before 9 because "10" is less than
        // "9".
        return new JsNumber((double) Integer.signum(JsOps.toStringValue(a).compareTo(JsOps.toStringValue(b))));
    }
}
