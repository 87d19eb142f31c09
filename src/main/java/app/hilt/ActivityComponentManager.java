/*
 * Builds the per-activity component on first request and returns that same instance afterwards.
 * generatedComponent uses a volatile field and a private lock, so concurrent first calls create
 * only one component. createComponent asks the ViewModel-backed provider, made in the constructor
 * from the same activity, for an entry point. It then wraps that object's appComponent and self
 * into a ComponentFactory, so the retained part comes from the activity's ViewModel store.
 */
package app.hilt;

import android.app.Application;

import app.di.ActivityComponent;
import app.di.ComponentFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import app.tablet.TabletActivity;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {

    public final TabletActivity activity;

    public final ViewModelComponentProvider provider;

    public volatile ComponentFactory component;

    public final Object lock = new Object();

    public ActivityComponentManager(TabletActivity activity) {
        this.activity = activity;
        this.provider = new ViewModelComponentProvider(activity);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unlocked null check keeps later calls free of locking. The second check inside the
        // block stops a thread that waited on the lock from building a second component.
        if (component == null) {
            Object obj = lock;
            synchronized (obj) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final ComponentFactory createComponent() {
        // The application must implement GeneratedComponentManager, or this throws. The message covers the plain
        // Application class on its own.
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            ActivityComponent activityComponent = (ActivityComponent) (managers.RetainedComponent) dagger.hilt.EntryPoints.get(provider, managers.RetainedComponent.class);
            ActivityComponent retainedComponent = activityComponent.self;
            return new ComponentFactory(activityComponent.appComponent, retainedComponent);
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + activity.getApplication().getClass()));
    }
}
