/*
 * Recomposition callback that re-invokes one of two checkout composables with the captured strings
 * and modifier: mode 0 calls invokePlanDetailsContainer, and every other mode calls
 * invokeCheckoutContent. Both paths require the second argument to be an Integer and pass
 * changedNext through as stored.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String footer;
    public final Modifier modifier;
    /**
     * Compose change flags, passed to the callee with bit 0 forced and normalised.
     */
    public final int changed;
    /**
     * Second word of change flags, handed on unchanged.
     */
    public final int changedNext;

    public ContentLambda(String title, String subtitle, String detail, String footer, Modifier modifier, int changed, int changedNext, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
        this.modifier = modifier;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any mode other than 0 takes the default branch, so modes 1 and above all render
        // invokeCheckoutContent.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // With changed 6, the OR gives 7, and updateChangedFlags works on that value; o1
                // itself is never passed on.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                CheckoutScreenKt.invokePlanDetailsContainer(title, subtitle, detail, footer, modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                CheckoutScreenKt.invokeCheckoutContent(title, subtitle, detail, footer, modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
        }
    }
}
