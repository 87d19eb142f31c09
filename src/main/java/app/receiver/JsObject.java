/*
 * A script object whose property map is stored in the properties field inherited from JsValue.
 */
package app.receiver;

import java.util.HashMap;

public final class JsObject extends JsValue {
    public boolean readOnly;

    public JsObject(HashMap properties) {
        this.properties = properties;
    }
}
