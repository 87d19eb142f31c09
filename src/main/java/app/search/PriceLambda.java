/*
 * Defers a call to one of five composables that each take one String and a Modifier. These are
 * renderPlanEndDate, showPlanDetailItem, RelatedPoster, PriceWidget, and showPhoneNumberText for
 * any other variant. invoke casts its Composer, checks the Integer argument only for null, sets
 * bit 0 of the stored changed word and passes the rest through unchanged.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.viewmodel.OTPScreenKt;

import pricing.PricingScreenKt;

import app.player.related.RelatedCardKt;

import app.ui.components.PriceWidgetKt;

public final class PriceLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Forwarded unchanged as the String argument of whichever composable the variant picks.
     */
    public final String text;
    public final Modifier modifier;
    /**
     * invoke never writes this field back, so every call starts from the same stored value.
     */
    public final int changed;
    public final int defaults;

    public PriceLambda(String text, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Cast once before the switch, so a second argument that is not an Integer throws
        // ClassCastException whatever the variant.
        Integer integer = (Integer) flagsArg;
        switch (variant) {
            case 0:
                {
                    integer.getClass();
                    // For example, a stored changed of 8 is sent to updateChangedFlags as 9.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SettingsScreenKt.renderPlanEndDate(text, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    PricingScreenKt.showPlanDetailItem(text, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.intValue();
                    // Like every variant, the related poster and price widget force a recheck by
                    // setting bit 0 of changed.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    RelatedCardKt.RelatedPoster(text, modifier, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PriceWidgetKt.PriceWidget(text, modifier, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant from 4 upward, or below 0, ends up here.
                    integer.getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    OTPScreenKt.showPhoneNumberText(text, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
