/*
 * Wraps a DelegateProvider so that its first result is cached and returned for ever after. of
 * installs the sentinel and the delegate, and it returns an existing SingletonProvider unchanged.
 * get uses double-checked locking on the volatile instance field, and once a value is stored it
 * drops the delegate.
 */
package scope;

import di.Provider;

/**
 * A scoped {@link Provider} that lazily calls and caches the result of the passed delegate when called.
 */
public final class SingletonProvider<T> implements Provider<T> {

    /** Marks an instance that has not been computed yet. */
    public static final Object lazyScoped = new Object();

    /**
     * Holds lazyScoped until a result is stored.
     */
    public volatile Object instance;

    public volatile DelegateProvider delegate;

    public static <P extends DelegateProvider<T>, T> Provider<T> of(P provider) {
        if (((Object) provider) instanceof SingletonProvider) {
            return provider;
        }
        SingletonProvider<T> singleton = new SingletonProvider<>();
        singleton.instance = lazyScoped;
        singleton.delegate = provider;
        return singleton;
    }

    @Override
    public final T get() {
        Object result = instance;
        // Once a value is stored, reads skip the lock completely.
        if (result == lazyScoped) {
            synchronized (this) {
                result = instance;
                if (result == lazyScoped) {
                    result = delegate.get();
                    // The lock is reentrant, so a call from inside delegate.get on the same thread
                    // may already have stored a value. A different value throws; an identical one
                    // is kept.
                    Object currentInstance = instance;
                    if (currentInstance != lazyScoped) {
                    if (currentInstance != result) {
                            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                                        + " different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");}}
                    instance = result;
                    // The delegate is released once the instance is set. If delegate.get throws,
                    // instance stays lazyScoped and the next get tries again.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
