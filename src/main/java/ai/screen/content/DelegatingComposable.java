/*
 * Replays one AiScreenKt.MediaContentSection call with its eight captured arguments and two
 * changed-flag words whenever Compose invokes it with a Composer. The fields are written once in
 * the constructor and read only when the call is replayed, so every replay passes identical
 * values.
 */
package ai.screen.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class DelegatingComposable implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;

    public final boolean visible;

    /**
     * Passed as the third argument of MediaContentSection, after enabled and visible.
     */
    public final float startPadding;

    /**
     * Passed as the fourth argument, directly after startPadding.
     */
    public final float endPadding;

    public final ub.b_2 onAction;

    public final Function1 onChange;

    public final ba.b_2 content;

    public final Modifier modifier;

    public final int changedFlags;

    public final int changedFlags2;

    public DelegatingComposable(boolean enabled, boolean visible, float startPadding, float endPadding, ub.b_2 onAction, Function1 onChange, ba.b_2 content, Modifier modifier, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.visible = visible;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onAction = onAction;
        this.onChange = onChange;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In this class the second flag word also goes through updateChangedFlags, but without the
        // force bit that the first word gets.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured changed flags are marked with updateChangedFlags first, like other restart
        // lambdas here, with the force bit set on the first set.
        AiScreenKt.MediaContentSection(enabled, visible, startPadding, endPadding, onAction, onChange, content, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Returns Unit, as the Function2 contract requires.
        return kotlin.Unit.INSTANCE;
    }
}
