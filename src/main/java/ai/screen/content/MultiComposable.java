/*
 * Compose restart lambda that replays one of two effects depending on the switch index. Index 0
 * replays AiScreenKt.SpaceTypeEffect with a SpaceScreenState and an AppSpace. Every other index
 * replays PDPPlayerObserver.ObserveNetworkState with a ViewLogState and a Function0. The viewModel
 * and space slots are cast differently per branch, so their runtime types must match the index.
 */
package ai.screen.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.calratra.android.domain.common.model.model.AppSpace;

import player.state.ViewLogState;
import player.ui.PDPPlayerObserver;
import q2.SpaceScreenState;

public final class MultiComposable implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects SpaceTypeEffect; any other value selects ObserveNetworkState.
     */
    public final int switchIndex;
    public final Object viewModel;
    public final boolean flag;
    public final Object space;
    public final int changedFlags;

    /**
     * In the default branch, viewModel must be a ViewLogState and space a Function0.
     */
    public MultiComposable(Object viewModel, boolean flag, Object space, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
        this.flag = flag;
        this.space = space;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.switchIndex;
        Composer composer = (Composer) p1;
        Integer i = (Integer) p2;
        switch (index) {
            case 0:
                i.getClass();
                AppSpace appSpace = (AppSpace) this.space;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SpaceScreenState vm = (SpaceScreenState) this.viewModel;
                // Case 0 also forces bit 0 and normalises its captured flags.
                AiScreenKt.SpaceTypeEffect(vm, this.flag, appSpace, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                // As in case 0, the Integer is only touched, and a null value would throw here.
                i.intValue();
                // The same force-and-normalise step as in case 0 is applied to the flags for the
                // network observer.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ViewLogState logState = (ViewLogState) this.viewModel;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.space;
                PDPPlayerObserver.ObserveNetworkState(logState, this.flag, callback, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
