/*
 * Captures every argument of showPlanList and replays them when invoked as a restart callback,
 * with a Composer in p1 and a boxed Integer in p2. There is only one target, so there is no kind
 * switch. p2 is checked for null and otherwise ignored.
 */
package pricing;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function2;

// Composable Paddings Handler
public final class PaddingComposableLambda implements Function2 {
    public final PaddingValues contentPadding;
    public final int value;
    /**
     * Forwarded to showPlanList unchanged; this class never calls it itself.
     */
    public final Function1 onAction;
    public final ImmutableList leadingContent;
    public final ImmutableList trailingContent;
    public final Modifier modifier;

    public final int changed;
    public final int changedDefault;

    public PaddingComposableLambda(PaddingValues contentPadding, int value, Function1 onAction, ImmutableList leadingContent, ImmutableList trailingContent, Modifier modifier, int changed, int changedDefault) {
        this.contentPadding = contentPadding;
        this.value = value;
        this.onAction = onAction;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        // Throws NullPointerException on a null p2 before showPlanList is reached.
        num.getClass();

        PaddingValues paddings = this.contentPadding;
        int actionCode = this.value;
        Function1 actionCallback = this.onAction;
        ImmutableList leadingContent = this.leadingContent;
        ImmutableList trailingContent = this.trailingContent;
        Modifier modifier1 = this.modifier;
        // Bit 0 is forced before updateChangedFlags, so changed 8 becomes 9. The default mask goes
        // through untouched.
        int modifierIndex1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int modifierIndex2 = this.changedDefault;

        // Argument order must match showPlanList's parameters exactly: padding, value, callback,
        // both lists, modifier, then the composer and the two flag words.
        PricingScreenKt.showPlanList(paddings, actionCode, actionCallback, leadingContent, trailingContent, modifier1, composer, modifierIndex1, modifierIndex2);

        return Unit.INSTANCE;
    }
}
