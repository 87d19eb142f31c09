/*
 * Dispatches a two-argument callback by kind. Kind 0 treats the arguments as a string and an HTTP
 * status. Only for 403 does it post a ForbiddenEvent, carrying the stored changed value, to the
 * PricingViewModel held in owner. Kinds 1 and 2, and any other value, treat p1 as a Composer and
 * re-invoke SpaceScreen, ObserveVisibility or DialogHost with owner as the state and the stored
 * flags. The meaning of owner and changed depends on kind, so the caller must pass matching types
 * or the casts throw ClassCastException.
 */
package pricing;

import ai.screen.content.AiScreenKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelKt;

import q2.SpaceScreenState;

import player.ui.PDPPlayerObserver;
import player.state.ViewLogState;

import dialog.DialogHostKt;
import dialog.DialogHostState;

import events.ForbiddenEvent;

import kotlin.jvm.functions.Function2;

// Single Composable Handler
public final class ComposableHandler implements ComposableContent {
    public final int kind;
    public final Object owner;
    /**
     * For kind 0 this is the value put into the ForbiddenEvent; for every other kind it is the
     * composable's changed-flags word.
     */
    public final int changed;

    public ComposableHandler(Object owner, int changed, int kind) {
        this.kind = kind; // Store type of composable here
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int effectiveAction = this.kind;

        switch (effectiveAction) {
            case 0:
                String network = (String) p1;
                // Unboxing throws NullPointerException if p2 is null. Any status other than 403 is
                // ignored, and the call still returns Unit.
                int networkIndex = (Integer) p2;
                // HTTP 403 is reported to the view model as a forbidden event
                if (networkIndex == 403) {
                    // For kind 0, owner must be a PricingViewModel, or this cast throws.
                    PricingViewModel viewModel = (PricingViewModel) this.owner;
                    viewModel.event.post(ViewModelKt.getViewModelScope(viewModel), new ForbiddenEvent(this.changed));
                }
                return Unit.INSTANCE;
            case 1:
                // As in cases 2 and default, flags get bit 0 forced and are updated; p2 is never
                // read.
                AiScreenKt.SpaceScreen((SpaceScreenState) this.owner, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).intValue();
                PDPPlayerObserver.ObserveVisibility((ViewLogState) this.owner, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                DialogHostKt.DialogHost((DialogHostState) this.owner, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
