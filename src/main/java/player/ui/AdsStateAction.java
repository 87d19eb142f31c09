/*
 * Recomposition callback that re-runs PDPPlayerObserver.AdsStateCallBack with the view model,
 * player, four event handlers and change flags captured when it was built.
 */
package player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.holder.Player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import player.state.ViewLogState;

public final class AdsStateAction implements kotlin.jvm.functions.Function2 {
    /**
     * Change flags of the original call, reused on every re-run.
     */
    public final int $$changed;
    public final Player $adsState;
    public final Function1 $onClick;
    public final Function1 $onClose;
    public final kotlin.jvm.functions.Function0 $onHide;
    public final Function1 $onShow;
    public final ViewLogState $viewModel;

    public AdsStateAction(ViewLogState viewLogState, Player player, Function1 function1, kotlin.jvm.functions.Function0 actionCallback, Function1 function12, Function1 function13, int changed) {
        this.$viewModel = viewLogState;
        this.$adsState = player;
        this.$onShow = function1;
        this.$onHide = actionCallback;
        this.$onClick = function12;
        this.$onClose = function13;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in the lowest bit forces the call to run, and updateChangedFlags turns the stored
        // flags into the form the re-run expects.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PDPPlayerObserver.AdsStateCallBack(this.$viewModel, this.$adsState, this.$onShow, this.$onHide, this.$onClick, this.$onClose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
