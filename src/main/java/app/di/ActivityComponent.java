/*
 * Activity-level component that keeps the application component it was built from and a provider
 * wrapping an InstanceProvider, which creates RetainedLifecycle objects; self points back to this
 * instance.
 */
package app.di;

import providers.ValueProvider;
import providers.ProviderFactory;

public final class ActivityComponent implements managers.RetainedComponent, managers.RetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent appComponent;
    public final ValueProvider instanceProvider;
    public final ActivityComponent self = this;

    public ActivityComponent(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
        this.instanceProvider = ProviderFactory.create(new InstanceProvider());
    }
}
