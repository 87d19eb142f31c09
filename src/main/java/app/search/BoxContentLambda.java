/*
 * Holds the arguments for one of three composables that take a BoxScope and a Modifier, and calls
 * the one picked by variant when invoked with a Composer. Variant 0 calls
 * renderAnonymouseUserContent, 1 calls showMostEconomicalBadge, and any other value calls
 * greetingContent. All three get the same scope, modifier and defaults, plus the stored changed
 * word with bit 0 set.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.profile.greeting.GreetingScreenKt;

import pricing.PricingScreenKt;

public final class BoxContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final BoxScope scope;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public BoxContentLambda(BoxScope scope, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The Integer checked just above is otherwise ignored, and a null there throws
        // NullPointerException. For example, a stored changed of 4 becomes 5 before
        // updateChangedFlags rewrites it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (variant) {
            case 0:
                {
                    int defaults = this.defaults;
                    SettingsScreenKt.renderAnonymouseUserContent(scope, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int defaults = this.defaults;
                    PricingScreenKt.showMostEconomicalBadge(scope, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int defaults = this.defaults;
                    GreetingScreenKt.greetingContent(scope, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
