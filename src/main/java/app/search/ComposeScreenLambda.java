/*
 * Bundles a boolean, a target object and Compose flag words, then on invoke calls one of six
 * composables chosen by variant. These are renderSubscriptionStatus, three splash pieces,
 * LoadingPagination, and PredictiveBackHandler for any other value. Variants 0 to 4 cast target to
 * Modifier, while the default case casts it to Function2. The variant a caller picks must
 * therefore match the type it stored, or the cast throws ClassCastException.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.calratra.components.CalratraLoadingKt;

import app.splash.SplashScreenKt;

/**
 * The flag, target and defaults fields are passed unchanged, and changed with bit 0 forced, to the
 * composable chosen by variant.
 */
public final class ComposeScreenLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Passed as the first argument to every composable, whatever the variant.
     */
    public final boolean flag;
    /**
     * Kept untyped so that one class can serve both layouts: a Modifier for variants 0–4 and a
     * Function2 for any other variant.
     */
    public final Object target;
    public final int changed;
    public final int defaults;

    public ComposeScreenLambda(boolean flag, Object target, int changed, int defaults, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the (Composer, Int) pair that Compose's updateScope block receives, and always returns
     * Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The Integer is only dereferenced, so a null throws NullPointerException; its value is
        // never forwarded.
        Integer integer = (Integer) flagsArg;
        // Every variant sets bit 0 of changed and recomputes it with updateChangedFlags.
        switch (variant) {
            case 0:
                {
                    integer.getClass();
                    // For example, a stored changed of 0 reaches updateChangedFlags as 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SettingsScreenKt.renderSubscriptionStatus(flag, (Modifier) target, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SplashScreenKt.ShowSplashLoadingContent(flag, (Modifier) target, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SplashScreenKt.ShowSplashLoadingContainer(flag, (Modifier) target, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SplashScreenKt.ShowNeonStripedProgressBar(flag, (Modifier) target, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CalratraLoadingKt.LoadingPagination(flag, (Modifier) target, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Target is cast to Function2 here, so a Modifier stored with this variant
                    // throws ClassCastException.
                    x1.a_2.PredictiveBackHandler(flag, (kotlin.jvm.functions.Function2) target, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
