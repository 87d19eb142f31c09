package helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** Appends value and suffix and returns the built string. */
    public static String finish(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        // The builder keeps both appends after this returns.
        return sb.toString();
    }

    /** An intent for cls within context with the given action (receiver is the extension receiver, checked non-null). */
    public static Intent createIntent(Object receiver, String receiverName, Context context, Class<?> cls, String action) {
        // A null receiver throws NullPointerException with receiverName as its message, before any
        // intent is built.
        java.util.Objects.requireNonNull(receiver, receiverName);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        return intent;
    }

    /** Puts the string extra on intent and returns a new bundle for further extras. */
    public static Bundle putExtraAndCreateBundle(Intent intent, String name, String value) {
        intent.putExtra(name, value);
        // The returned bundle is empty and not attached to the intent.
        return new Bundle();
    }
}
