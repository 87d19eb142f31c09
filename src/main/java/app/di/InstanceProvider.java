/*
 * Provider whose get returns a new RetainedLifecycle on every call; ActivityComponent wraps it
 * with ProviderFactory.create.
 */
package app.di;

import providers.ValueProvider;

public final class InstanceProvider implements ValueProvider {
    @Override // providers.ValueProvider
    public final Object get() {
        return new scopes.RetainedLifecycle();
    }
}
