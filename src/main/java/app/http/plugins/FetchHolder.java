/*
 * Mutable carrier pairing vendor credentials with a fetch state that starts as null.
 */
package app.http.plugins;

import vendor.VendorCredentials;

public final class FetchHolder {
    public VendorCredentials findViewById;
    public FetchState error = null;
}
