package app.receiver;

/**
 * Statement completions: the shared markers BREAK and CONTINUE, the NULL and UNDEFINED values, and
 * a return carrying its value.
 */
public class CompletionValue extends JsValue {
    /**
     * BREAK, CONTINUE and UNDEFINED hold identical fields and are told apart only by identity, so
     * compare them with ==.
     */
    public static final CompletionValue BREAK = new CompletionValue(null, false);
    public static final CompletionValue CONTINUE = new CompletionValue(null, false);
    public static final CompletionValue UNDEFINED = new CompletionValue(null, false);
    public static final CompletionValue NULL = new JsNull();

    public final boolean isReturn;
    public final JsValue value;

    /**
     * The public constructor always makes a return; the shared markers use the package-private
     * one.
     */
    public CompletionValue(JsValue value) {
        this(value, true);
    }

    CompletionValue(JsValue value, boolean isReturn) {
        this.value = value;
        this.isReturn = isReturn;
    }
}
