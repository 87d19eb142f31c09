package app.di;

import builders.ImmutableMapBuilder;

import views.ViewInjector;

import providers.ClassKeyMap;

import maps.ReadOnlyMap;
import maps.SizeChecks;

/**
 * Activity-level component that hands out the application and activity components it was built
 * from; it keeps no state of its own.
 */
public final class ComponentFactory implements screens.ScreenInjector, pages.PageInjector, ViewInjector, scopes.ActivityEntryPoint, scopes.ActivityCreatorEntryPoint, components.GeneratedComponentMarker {
    public final ApplicationComponent appComponent;
    public final ActivityComponent activityComponent;

    public ComponentFactory(ApplicationComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    // Maps each of the 18 class keys to true.
    public final ClassKeyMap createFeatureMap() {
        // The size check and the builder share the literal 18, which must match the number of put
        // calls below; change all three together when a key is added or removed.
        SizeChecks.requireNonNegative(18, "expectedSize");
        ImmutableMapBuilder builder = new ImmutableMapBuilder(18);
        Boolean trueValue = Boolean.TRUE;
        builder.put("P4.d", trueValue);
        builder.put("a2.a", trueValue);
        builder.put("S4.i", trueValue);
        builder.put("W4.p", trueValue);
        builder.put("E5.k", trueValue);
        builder.put("P5.h", trueValue);
        builder.put("n2.C", trueValue);
        builder.put("V1.k", trueValue);
        builder.put("p5.n", trueValue);
        builder.put("W1.v", trueValue);
        builder.put("t5.p", trueValue);
        builder.put("i5.N", trueValue);
        builder.put("M5.j", trueValue);
        builder.put("I5.z", trueValue);
        builder.put("x5.l", trueValue);
        builder.put("B5.x", trueValue);
        builder.put("U5.x", trueValue);
        builder.put("Y5.m", trueValue);
        ReadOnlyMap map = builder.build();
        // The map is wrapped with a second argument of 0; its meaning lives in ClassKeyMap.
        return new ClassKeyMap(map, 0);
    }
}
