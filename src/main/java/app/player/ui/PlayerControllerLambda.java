/*
 * Captures every argument of one PlayerController call and repeats that call when invoked with a
 * Composer. It passes the same state, flags, three slot functions, modifier and defaults. The
 * Integer argument is unboxed and otherwise ignored. The captured changed mask gets bit 0 set and
 * goes through updateChangedFlags before it is forwarded.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import player.state.ViewLogState;

public final class PlayerControllerLambda implements kotlin.jvm.functions.Function2 {
    public final ViewLogState state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The three Function3 slots are forwarded first to third, in the order the constructor
     * received them.
     */
    public final kotlin.jvm.functions.Function3 firstSlot;
    public final kotlin.jvm.functions.Function3 secondSlot;
    public final kotlin.jvm.functions.Function3 thirdSlot;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public PlayerControllerLambda(ViewLogState state, boolean firstFlag, boolean secondFlag, kotlin.jvm.functions.Function3 firstSlot, kotlin.jvm.functions.Function3 secondSlot, kotlin.jvm.functions.Function3 thirdSlot, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // For example, a captured changed of 6 becomes 7 before normalising.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        PlayerControllerKt.PlayerController(this.state, this.firstFlag, this.secondFlag, this.firstSlot, this.secondSlot, this.thirdSlot, this.modifier, composer, dirty, this.defaults);
        return Unit.INSTANCE;
    }
}
