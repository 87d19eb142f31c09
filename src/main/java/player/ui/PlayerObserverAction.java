/*
 * Recomposition callback that re-runs one of two PDPPlayerObserver composables with the captured
 * view model, action and change flags.
 */
package player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import player.state.ViewLogState;

public final class PlayerObserverAction implements kotlin.jvm.functions.Function2 {
    /**
     * 0 re-runs PDPPlayerMuteControllerObserver; any other value re-runs PDPPlayerEndedObserver.
     */
    public final int kind;
    public final int $$changed;
    public final kotlin.jvm.functions.Function0 $action;
    public final ViewLogState $viewModel;

    public PlayerObserverAction(ViewLogState viewLogState, kotlin.jvm.functions.Function0 actionCallback, int changed, int kind) {
        this.kind = kind;
        this.$viewModel = viewLogState;
        this.$action = actionCallback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // ORing in the lowest bit forces the re-run, then updateChangedFlags adapts the
                // stored flags before they are passed on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PDPPlayerObserver.PDPPlayerMuteControllerObserver(this.$viewModel, this.$action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PDPPlayerObserver.PDPPlayerEndedObserver(this.$viewModel, this.$action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
