/*
 * Captures the full argument list of showPlanItem, including its four strings, count, enabled and
 * selected flags, change callback and Modifier, and replays it when invoked as a restart callback.
 * p1 is the Composer, and p2 is a boxed Integer that is only checked for null. There is one
 * target, so there is no kind switch.
 */
package pricing;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

// Toggle Composable Handler
public final class ToggleComposableLambda implements Function2 {
    public final String label;
    public final String hint;
    public final String text;
    public final String description;
    public final int count;
    public final boolean enabled;
    /**
     * Handed to showPlanItem as its change callback; this class never calls it.
     */
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean selected;
    public final int changed;
    public final int changedDefault;

    public ToggleComposableLambda(String label, String hint, String text, String description, int count, boolean enabled, Function1 onChange, Modifier modifier, boolean selected, int changed, int changedDefault) {
        this.label = label;
        this.hint = hint;
        this.text = text;
        this.description = description;
        this.count = count;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;

        // Throws NullPointerException on a null p2 before any field is read.
        num.getClass();

        String label = this.label;
        String hint = this.hint;
        String text = this.text;
        String description = this.description;
        int count = this.count;
        boolean enabled = this.enabled;
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        // Passed as showPlanItem's changed and default flags; the changed flags get the force bit
        // so this restarted call recomposes.
        int modifierIndex1 = this.changed | 1;
        int modifierIndex2 = this.changedDefault;

        // Unlike the restarts that use updateChangedFlags, the flags arrive here with only bit 0
        // ORed in, so changed 4 becomes 5. The arguments follow showPlanItem's parameter order:
        // strings, count, enabled, callback, modifier, selected, then the composer and flags.
        PricingScreenKt.showPlanItem(label, hint, text, description, count, enabled, onChange, modifier, selected, composer, modifierIndex1, modifierIndex2);

        return Unit.INSTANCE;
    }
}
