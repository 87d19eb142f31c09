/*
 * Compose restart lambda that replays one content-result composable for a single
 * AiContentResultModel. Index 0 replays ContentResultItem and any other index replays
 * ContentResultCard. Both receive the same state, click callback, modifier and flag words.
 */
package ai.screen.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import assistant.model.AiContentResultModel;
import kotlin.jvm.functions.Function1;

public final class SwitchComposable implements kotlin.jvm.functions.Function2 {

    /**
     * 0 gives the item layout; every other value gives the card layout.
     */
    public final int switchIndex;
    public final AiContentResultModel state;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The index comes last in the argument list but is stored first.
     */
    public SwitchComposable(AiContentResultModel p1, Function1 p2, Modifier modifier, int changedFlags, int changedFlags2, int index) {
        this.switchIndex = index;
        this.state = p1;
        this.onClick = p2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches force bit 0 of changedFlags and normalise it; changedFlags2 is unchanged.
        switch (this.switchIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The captured model, callback and modifier go to ContentResultItem unchanged.
                AiScreenKt.ContentResultItem(state, onClick, modifier, composer, flags, this.changedFlags2);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same arguments as case 0, sent to ContentResultCard instead.
                AiScreenKt.ContentResultCard(state, onClick, modifier, composer, flags, this.changedFlags2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
