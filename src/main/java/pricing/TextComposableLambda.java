/*
 * Restarts one of three composables that each take a title, a subtitle and a Modifier. Kind 0 is
 * the pricing plan price item, kind 1 the payment result detail item, and any other kind the
 * detail section. p1 supplies the Composer.
 */
package pricing;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import payment.result.ui.PaymentResultScreenKt;

import kotlin.jvm.functions.Function2;

// Text Composable Handler
public final class TextComposableLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;
    public final int changedDefault;

    /**
     * The strings are stored without checks, so a null title or subtitle reaches the composable as
     * null.
     */
    public TextComposableLambda(String title, String subtitle, Modifier modifier, int changed, int changedDefault, int kind) {
        this.kind = kind; // Store type of composable here
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Each branch unboxes p2 only to fail fast on null, then passes the stored flags with the force bit set.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int effectiveDescription = this.kind;

        switch (effectiveDescription) {
            case 0:
                ((Integer) p2).intValue();
                // Unlike the Modifier and multi-argument handlers, changed is not passed through
                // updateChangedFlags. Only bit 0 is ORed in, so 6 arrives as 7.
                PricingScreenKt.showPlanPriceItem(this.title, this.subtitle, this.modifier, (Composer) p1, this.changed | 1, this.changedDefault);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                PaymentResultScreenKt.planDetailItem(this.title, this.subtitle, this.modifier, (Composer) p1, this.changed | 1, this.changedDefault);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 renders the detail section.
            default:
                ((Integer) p2).intValue();
                PaymentResultScreenKt.planDetailSection(this.title, this.subtitle, this.modifier, (Composer) p1, this.changed | 1, this.changedDefault);
                return Unit.INSTANCE;
        }
    }
}
