/*
 * Per-view-model component: the constructor creates eighteen SwitchingProviders, each holding the
 * application component, this factory and an index from 0 to 17. getHiltViewModelMap keys those
 * providers by view-model class for Hilt's view-model factory. The application component and
 * saved-state handle stay in fields so the providers can reach them when a view model is built.
 * Each map entry pairs provider N with one class, so changing an index or reordering a map line
 * changes which view model that class yields.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelFactory implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent appComponent;
    public final SavedStateHandle savedStateHandle;
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;

    /**
     * Providers receive this while the constructor is still running, so they must not build
     * anything until get is called, because later provider fields are still unset at that point.
     */
    public ViewModelFactory(ApplicationComponent appComponent, ActivityComponent activityComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.provider0 = new SwitchingProvider(appComponent, this, 0);
        this.provider1 = new SwitchingProvider(appComponent, this, 1);
        this.provider2 = new SwitchingProvider(appComponent, this, 2);
        this.provider3 = new SwitchingProvider(appComponent, this, 3);
        this.provider4 = new SwitchingProvider(appComponent, this, 4);
        this.provider5 = new SwitchingProvider(appComponent, this, 5);
        this.provider6 = new SwitchingProvider(appComponent, this, 6);
        this.provider7 = new SwitchingProvider(appComponent, this, 7);
        this.provider8 = new SwitchingProvider(appComponent, this, 8);
        this.provider9 = new SwitchingProvider(appComponent, this, 9);
        this.provider10 = new SwitchingProvider(appComponent, this, 10);
        this.provider11 = new SwitchingProvider(appComponent, this, 11);
        this.provider12 = new SwitchingProvider(appComponent, this, 12);
        this.provider13 = new SwitchingProvider(appComponent, this, 13);
        this.provider14 = new SwitchingProvider(appComponent, this, 14);
        this.provider15 = new SwitchingProvider(appComponent, this, 15);
        this.provider16 = new SwitchingProvider(appComponent, this, 16);
        this.provider17 = new SwitchingProvider(appComponent, this, 17);
    }

    /** The view-model class each provider builds, for Hilt's view-model factory. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A new mutable HashMap is built on every call, and raw types let the SwitchingProvider
        // values go in under the ViewModel provider signature.
        java.util.Map map = new java.util.HashMap<Class<?>, javax.inject.Provider<?>>();
        // Entries match ComponentFactory.getViewModelKeys class for class. Adding a view model
        // needs a new provider field, a constructor line, an entry here and a key there.
        map.put(ai.AiViewModel.class, provider0);
        map.put(app.viewmodel.EventViewModel.class, provider1);
        map.put(lorsalia.LorsaLiaViewModel.class, provider2);
        map.put(character.list.CharacterViewModel.class, provider3);
        map.put(providerui.ProviderViewModel.class, provider4);
        map.put(hello.HelloViewModel.class, provider5);
        map.put(floatingbutton.FloatingButtonViewModel.class, provider6);
        map.put(app.launcher.ui.EventStateHolder.class, provider7);
        map.put(login.LoginViewModel.class, provider8);
        map.put(mainscreen.AssistantSpaceViewModel.class, provider9);
        map.put(app.auth.viewmodel.OtpViewModel.class, provider10);
        map.put(app.pdp.PdpViewModel.class, provider11);
        map.put(payment.result.ui.PaymentResultViewModel.class, provider12);
        map.put(pricing.PricingViewModel.class, provider13);
        map.put(profile2.ProfileViewModel.class, provider14);
        map.put(app.search.SearchViewModel.class, provider15);
        map.put(app.splash.SplashViewModel.class, provider16);
        map.put(vod.screens.VodViewModel.class, provider17);
        return map;
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The assisted map is always empty, so no view model here is built through an assisted
        // factory.
        return java.util.Collections.emptyMap();
    }
}
