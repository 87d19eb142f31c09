/*
 * Supplies a single shared options value with no fields of its own, whose equality and hash are
 * built only from constants and null arguments.
 */
package app.auth;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.internal.E_2;

import java.util.Arrays;

public final class NoAuthOptions implements c_2 {
    public static final NoAuthOptions instance = new NoAuthOptions();

    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof NoAuthOptions && E_2.k(null, null) && E_2.k(null, null) && E_2.k(null, null) && E_2.k(null, null) && E_2.k(null, null));
    }

    public final int hashCode() {
        // Every array entry is a constant, so all instances hash to the same value.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

}
