/*
 * Recomposition callback that re-calls PDPPlayerObserver.PDPPlayerEndRollObserver with the
 * captured view model, position, ads-loaded flag and change flags.
 */
package player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import player.state.ViewLogState;

public final class EndRollAction implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; every value, 0 or otherwise, leads to the same observer call.
     */
    public final int kind;
    public final int $$changed;
    /**
     * Boxed and nullable, passed through unchanged.
     */
    public final Boolean $adsLoaded;
    public final long $position;
    public final ViewLogState $viewModel;

    public EndRollAction(ViewLogState viewLogState, long j, Boolean bool, int changed, int kind) {
        this.kind = kind;
        this.$viewModel = viewLogState;
        this.$position = j;
        this.$adsLoaded = bool;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is ORed in to force the re-run. The result of updateChangedFlags
                // takes the place of the boxed flags from the second argument, which are only
                // unboxed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PDPPlayerObserver.PDPPlayerEndRollObserver(this.$viewModel, this.$position, this.$adsLoaded, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PDPPlayerObserver.PDPPlayerEndRollObserver(this.$viewModel, this.$position, this.$adsLoaded, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
