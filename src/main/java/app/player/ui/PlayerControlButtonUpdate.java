/*
 * Packs the arguments of one of three calls that take a Composer and replays that call when
 * invoked with a Composer and an Integer. The constructor used fixes variant. The BoxScope
 * constructor gives 2, the constructor that starts with two Function0 values gives 1, and the
 * constructor that starts with the two flags gives 0. invoke switches on variant and casts target
 * back to the type that constructor stored. It then forwards the stored changed mask with bit 0
 * set, through updateChangedFlags.
 */
package app.player.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import playercontroller.center.PlayerCenterControllerKt;
import pricing.PricingScreenKt;

public final class PlayerControlButtonUpdate implements kotlin.jvm.functions.Function2 {
    /**
     * Each constructor sets this once to 0, 1 or 2, so the default branch in invoke only ever
     * handles 2.
     */
    public final int variant;
    /**
     * Typed Object because it holds a BoxScope in variant 2 and a Function0 in variants 0 and 1;
     * the casts in invoke rely on variant having been set by the same constructor.
     */
    public final Object target;
    public final kotlin.jvm.functions.Function0 action;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier modifier;
    /**
     * This is the change mask captured from the first call. Every branch ORs in 1 before
     * normalising, so 4 becomes 5.
     */
    public final int changed;
    public final int defaults;

    public PlayerControlButtonUpdate(BoxScope scope, kotlin.jvm.functions.Function0 action, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.target = scope;
        this.action = action;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PlayerControlButtonUpdate(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 target, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.action = action;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PlayerControlButtonUpdate(boolean firstFlag, boolean secondFlag, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 target, Modifier modifier, int changed, int defaults) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.target = target;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0 passes the flags ahead of the two functions, the same order its
                // constructor took them.
                PlayerControlButtonKtKt.PlayerControlButton(this.firstFlag, this.secondFlag, this.action, (kotlin.jvm.functions.Function0) this.target, this.modifier, it, dirty, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in variant 0, changed gets the low bit set and is normalised before the call.
                PlayerCenterControllerKt.NavigationControls(this.action, (kotlin.jvm.functions.Function0) this.target, this.firstFlag, this.secondFlag, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer buttonComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // target is cast to BoxScope, which only the first constructor stores, so this
                // branch is valid only for variant 2.
                PricingScreenKt.showGetPlanButton((BoxScope) this.target, this.action, this.firstFlag, this.secondFlag, this.modifier, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
