/*
 * Holds a function name and its argument names. A name alone gets the shared default pair of
 * argument names, and an argument array alone gets the fixed name "regex".
 */
package app.receiver;

public final class FunctionArgs {
    public static final String[] DEFAULT_ARGS;
    public final String[] args;
    public final String name;

    static {
        AbortReason reason = AbortReason.ABORT_EVENT_AFTER;
        AbortReason reason1 = AbortReason.ABORT_EVENT_AFTER;
        DEFAULT_ARGS = new String[]{"arg0", "arg1"};
    }

    public FunctionArgs(String functionName) {
        this.name = functionName;
        // The shared DEFAULT_ARGS array is stored by reference, so writing into args changes it
        // for every instance built this way.
        this.args = FunctionArgs.DEFAULT_ARGS;
    }

    public FunctionArgs(String[] argNames) {
        this.name = "regex";
        this.args = argNames;
    }
}
