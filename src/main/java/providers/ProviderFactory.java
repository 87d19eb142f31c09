/*
 * A memoising provider: the delegate's value is computed on the first get() and returned to every
 * later caller, using double-checked locking.
 */
package providers;

/** Wraps a provider so that its value is built once and then shared (Dagger's DoubleCheck). */
public final class ProviderFactory implements ValueProvider {
    /**
     * This sentinel differs from every real value, so a null result still counts as computed.
     */
    private static final Object UNSET = new Object();
    private javax.inject.Provider<?> delegate;
    private volatile Object instance = UNSET;

    private ProviderFactory(javax.inject.Provider<?> delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider create(javax.inject.Provider<?> delegate) {
        // A provider that is already wrapped is returned as it is, with no second layer.
        return delegate instanceof ProviderFactory ? (ProviderFactory) delegate : new ProviderFactory(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                // Read again under the lock, because another thread may have set the value in the
                // meantime.
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // Drop the delegate once its value is cached, so it can be garbage-collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
