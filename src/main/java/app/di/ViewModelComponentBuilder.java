/*
 * Collects what a view-model component needs and builds it: the app and activity components come
 * through the constructor, the saved state handle through savedStateHandle, and build hands all
 * three to a new ViewModelFactory.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/** Builds the per-view-model component (ViewModelFactory) from the saved state of the view model being created. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ApplicationComponent appComponent;
    public final ActivityComponent activityComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(ApplicationComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Returns the builder unchanged so the call can stay in a chain.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A handle not set before this call is passed on as null.
        return new ViewModelFactory(appComponent, activityComponent, savedStateHandle);
    }
}
