/*
 * Builds one shared scope set at class load holding the "profile" and "email" scopes; every reader
 * sees the same static instance.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import scopes.ScopeSet;

public abstract class AuthScopes {
    public static final ScopeSet DEFAULT_SCOPES;

    static {
        DEFAULT_SCOPES = new ScopeSet(6);
        DEFAULT_SCOPES.add(new Scope(1, "profile"));
        DEFAULT_SCOPES.add(new Scope(1, "email"));
    }
}
