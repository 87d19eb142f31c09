/*
 * Builds the application's dependency graph from the Application by passing freshly made modules
 * to the ApplicationComponent constructor.
 */
package startup;

import android.app.Application;

import app.di.ApplicationComponent;
import errors.ErrorMapper;
import modules.ContextModule;
import settings.AppOptions;
import shared.PreferenceStore;

/** Builds the application's component the first time BaseApplication's component manager is asked. */
public final class ComponentSupplier implements F6.c_2 {
    public final Application application;

    public ComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public ApplicationComponent p() {
        // Each call builds a new component with new modules. The two ErrorMapper instances are
        // separate objects, and so are the two PreferenceStore instances.
        return new ApplicationComponent(new ContextModule(application), new ErrorMapper(0), new ErrorMapper(0), new AppOptions(), new com.bumptech.glide.c_2(0), new PreferenceStore(), new PreferenceStore());
    }
}
