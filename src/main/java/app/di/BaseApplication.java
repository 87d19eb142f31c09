/*
 * Base Application that obtains the application component through ServiceHolderProvider and
 * ComponentSupplier, then in onCreate assigns the push token manager and download helper on
 * CalratraApplication before calling Application.onCreate. Sentry start-metric hooks surround the
 * whole sequence.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.calratra.android.CalratraApplication;

import app.download.helper.DownloadHelper;

import app.ui.layout.ParametersAdapter;

import app.push.PushTokenManager;

import app.assistance.usecase.AssistanceStatesLoader;

import anim.AnimationSpecs;

import app.hilt.ServiceHolderProvider;

import startup.ComponentSupplier;

import io.sentry.android.core.performance.AppStartMetrics;

public abstract class BaseApplication extends Application implements components.ComponentHolder {
    public final ServiceHolderProvider componentManager = new ServiceHolderProvider(new ComponentSupplier(this));
    /**
     * Stops fields from being assigned a second time if onCreate runs again on the same instance.
     */
    public boolean injected = false;

    @Override // components.ComponentHolder
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The Sentry create and post-create hooks bracket both the field assignment and
        // super.onCreate, so their time counts toward app start.
        AppStartMetrics.onApplicationCreate(this);
        if (!this.injected) {
            this.injected = true;
            ComponentInterface componentInterface = (ComponentInterface) this.componentManager.generatedComponent();
            // Assumes every subclass is CalratraApplication; any other subclass fails here with a
            // ClassCastException.
            CalratraApplication calratraApplication = (CalratraApplication) this;
            // The component is used directly as an ApplicationComponent to read its
            // pushTokenManagerProvider field and call its assistanceStatesLoader factory method.
            ApplicationComponent applicationComponent = (ApplicationComponent) componentInterface;
            calratraApplication.pushTokenManager = (PushTokenManager) applicationComponent.pushTokenManagerProvider.get();
            Context context = applicationComponent.applicationModule.context;
            AnimationSpecs.checkNotNull(context);
            AssistanceStatesLoader loader = applicationComponent.assistanceStatesLoader();
            ParametersAdapter adapter = new ParametersAdapter(loader);
            calratraApplication.downloadHelper = new DownloadHelper(context, adapter);
        }
        // Both fields are assigned before Application.onCreate is called.
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
