/*
 * Holds the application-level component, creating it from the injected factory's p method on first
 * request and reusing it afterwards. A volatile field, with a second null check under a private
 * lock, makes concurrent first callers share one instance.
 */
package app.hilt;

import app.di.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import F6.c_2;

public final class ServiceHolderProvider implements GeneratedComponentManager<Object> {

    public volatile ApplicationComponent instance;

    public final Object lock = new Object();

    public final c_2 factory;

    public ServiceHolderProvider(c_2 c_2Var) {
        this.factory = c_2Var;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (instance == null) {
            Object obj = lock;
            synchronized (obj) {
                if (instance == null) {
                    instance = factory.p();
                }
            }
        }
        return instance;
    }
}
