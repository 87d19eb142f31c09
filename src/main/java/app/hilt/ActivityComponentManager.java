package app.hilt;

import android.app.Application;

import app.di.ActivityComponent;
import app.di.ComponentFactory;

import c9.b_2;

import host.HostActivity;

public final class ActivityComponentManager implements b_2 {

    public final HostActivity activity;

    public final ViewModelComponentProvider provider;

    /**
     * Volatile, so the double-checked read below sees a fully built component.
     */
    public volatile ComponentFactory component;

    public final Object lock = new Object();

    public ActivityComponentManager(HostActivity activity) {
        this.activity = activity;
        this.provider = new ViewModelComponentProvider(activity);
    }

    @Override // c9.b_2
    public final Object a() {
        // The unlocked check skips the lock once the component exists. The check inside the lock
        // stops two threads from both creating one.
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
        // The application must implement b_2, or this throws. The message covers the plain
        // Application class on its own.
        if (activity.getApplication() instanceof b_2) {
            ActivityComponent activityComponent = (ActivityComponent) (FullScreenButtonUpdate) com.bumptech.glide.e_2.A(provider, FullScreenButtonUpdate.class);
            ActivityComponent retainedComponent = activityComponent.retainedComponent;
            return new ComponentFactory(activityComponent.applicationComponent, retainedComponent);
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + activity.getApplication().getClass()));
    }
}
