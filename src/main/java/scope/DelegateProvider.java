package scope;

import di.Provider;

/**
 * A {@link Provider} that can be wrapped by {@link SingletonProvider}.
 *
 * @param <T> The type of object this {@link Provider} provides.
 */
public interface DelegateProvider<T> extends Provider<T> {}
