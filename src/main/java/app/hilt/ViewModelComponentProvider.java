/*
 * Supplies the activity's retained component, taken from the ActivityViewModel in the activity's
 * ViewModel store. The first call builds a ViewModelProvider with ActivityViewModelFactory, which
 * creates the model only if the store lacks one. It then caches the model's componentHolder behind
 * double-checked locking. Because the store survives configuration changes, a recreated activity
 * gets the component held by the earlier model.
 */
package app.hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ViewModelComponentProvider implements GeneratedComponentManager<Object> {

    public final ComponentActivity activity;

    public final ComponentActivity viewModelOwner;

    public volatile ActivityComponent component;

    public final Object lock = new Object();

    public ViewModelComponentProvider(ComponentActivity componentActivity) {
        this.activity = componentActivity;
        this.viewModelOwner = componentActivity;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ComponentActivity componentActivity = this.activity;
                    ComponentActivity componentActivity2 = this.viewModelOwner;
                    ViewModelProvider viewModelProvider = new ViewModelProvider(
                            componentActivity,
                            new ActivityViewModelFactory(componentActivity2));
                    component = viewModelProvider.get(ActivityViewModel.class).componentHolder;
                }
            }
        }
        return component;
    }
}
