/*
 * Keeps an activity-level component inside a ViewModel so it outlives configuration changes. When
 * the model is cleared, it gets a retained-lifecycle object through an entry point on that
 * component and calls its a method.
 */
package app.hilt;

import androidx.lifecycle.ViewModel;

import app.di.ActivityComponent;

/**
 * A {@link ViewModel} that holds a component and notifies its lifecycle when cleared.
 */
public final class ActivityViewModel extends ViewModel {

    public final ActivityComponent componentHolder;
    public final CreationExtrasHolder extras;

    public ActivityViewModel(ActivityComponent componentHolder, CreationExtrasHolder extras) {
        this.componentHolder = componentHolder;
        this.extras = extras;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((scopes.RetainedLifecycle) ((ActivityComponent) (managers.RetainedLifecycleEntryPoint) dagger.hilt.EntryPoints.get(
                componentHolder, managers.RetainedLifecycleEntryPoint.class)).instanceProvider.get()).a();
    }
}
