/*
 * A script boolean wrapping a boxed Boolean, which JsOps unboxes for truth tests and comparisons.
 */
package app.receiver;

public final class JsBoolean extends JsValue {
    public final Boolean value;

    public JsBoolean(Boolean value) {
        this.value = value;
    }
}
