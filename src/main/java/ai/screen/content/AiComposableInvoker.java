/*
 * Replays AiScreenKt.ScreenStateEffects for one SpaceScreenState with the enabled and visible
 * values captured at construction. Compose supplies the Composer on each invocation.
 */
package ai.screen.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import q2.SpaceScreenState;

public final class AiComposableInvoker implements kotlin.jvm.functions.Function2 {

    public final SpaceScreenState viewModel;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Changed-flag word from the first call; it is reused on every replay.
     */
    public final int changedFlags;

    public AiComposableInvoker(SpaceScreenState viewModel, boolean enabled, boolean visible, int changedFlags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The captured flags are forwarded with bit 0 forced and normalised.
        AiScreenKt.ScreenStateEffects(viewModel, enabled, visible, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
