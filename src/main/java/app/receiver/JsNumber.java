/*
 * A script number held as a boxed Double; JsOps unboxes it, so value must not be null.
 */
package app.receiver;

public final class JsNumber extends JsValue {
    public final Double value;

    public JsNumber(Double value) {
        this.value = value;
    }
}
