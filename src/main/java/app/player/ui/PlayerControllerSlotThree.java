/*
 * Invokes a captured Function3 content block on a captured BoxScopeInstance when called with a
 * Composer and a changed mask. The untyped invoke unboxes that mask and hands off to the typed
 * invoke. Trace events bracket the content only while tracing is in progress.
 */
package app.player.ui;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class PlayerControllerSlotThree implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 content;
    public final BoxScopeInstance scope;

    public PlayerControllerSlotThree(kotlin.jvm.functions.Function3 content, BoxScopeInstance scope) {
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skipping needs both (changed & 3) == 2 and a skipping composer. A mask of 6 gives 6 & 3
        // = 2 and skips while skipping, while a mask of 1 gives 1 and always runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(285602182, changed, -1, "app.calratra.android.core.player.component.player.PlayerController.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerController.kt:81)");
            }
            // The content is handed 0 as its changed mask, not the mask passed in here.
            this.content.invoke(this.scope, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
