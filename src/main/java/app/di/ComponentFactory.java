/*
 * Activity-scoped entry point that joins the application and activity components, reports which
 * view-model classes have Hilt providers and creates ViewModelComponentBuilders from both
 * components. getViewModelKeys lists, by class name, the same eighteen classes that
 * ViewModelFactory.getHiltViewModelMap maps to providers. Adding or removing a view model
 * therefore means editing both lists and the expected size together.
 */
package app.di;

import builders.ImmutableMapBuilder;

import views.ViewInjector;

import providers.ClassKeyMap;

import maps.ReadOnlyMap;
import maps.SizeChecks;

public final class ComponentFactory implements launcher.LauncherActivityInjector, assistant.MainActivityInjector, ViewInjector, scopes.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent appComponent;
    public final ActivityComponent activityComponent;

    public ComponentFactory(ApplicationComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Maps each of the 18 view-model class keys to true: the classes SwitchingProvider builds.
    @Override
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // The size check and builder capacity both use 18, which must match the number of puts
        // below.
        SizeChecks.requireNonNegative(18, "expectedSize");
        ImmutableMapBuilder builder = new ImmutableMapBuilder(18);
        Boolean trueValue = Boolean.TRUE;
        // Keys are class-name strings, not the Class objects that ViewModelFactory's map uses.
        builder.put(ai.AiViewModel.class.getName(), trueValue);
        builder.put(app.viewmodel.EventViewModel.class.getName(), trueValue);
        builder.put(lorsalia.LorsaLiaViewModel.class.getName(), trueValue);
        builder.put(character.list.CharacterViewModel.class.getName(), trueValue);
        builder.put(providerui.ProviderViewModel.class.getName(), trueValue);
        builder.put(hello.HelloViewModel.class.getName(), trueValue);
        builder.put(floatingbutton.FloatingButtonViewModel.class.getName(), trueValue);
        builder.put(app.launcher.ui.EventStateHolder.class.getName(), trueValue);
        builder.put(login.LoginViewModel.class.getName(), trueValue);
        builder.put(mainscreen.AssistantSpaceViewModel.class.getName(), trueValue);
        builder.put(app.auth.viewmodel.OtpViewModel.class.getName(), trueValue);
        builder.put(app.pdp.PdpViewModel.class.getName(), trueValue);
        builder.put(payment.result.ui.PaymentResultViewModel.class.getName(), trueValue);
        builder.put(pricing.PricingViewModel.class.getName(), trueValue);
        builder.put(profile2.ProfileViewModel.class.getName(), trueValue);
        builder.put(app.search.SearchViewModel.class.getName(), trueValue);
        builder.put(app.splash.SplashViewModel.class.getName(), trueValue);
        builder.put(vod.screens.VodViewModel.class.getName(), trueValue);
        ReadOnlyMap map = builder.build();
        return new ClassKeyMap(map, 0);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder bound to the same two components.
        return new ViewModelComponentBuilder(appComponent, activityComponent);
    }
}
