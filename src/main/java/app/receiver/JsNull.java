package app.receiver;

/** The type of the one null value, CompletionValue.NULL. */
public final class JsNull extends CompletionValue {
    /**
     * Package-private: CompletionValue.NULL is the only instance, and it is compared by identity.
     */
    JsNull() {
        super(null, false);
    }
}
