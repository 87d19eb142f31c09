/*
 * Runs a captured Function3 content block with a captured BoxScopeInstance as its receiver when
 * invoked with a Composer and a changed mask. The untyped invoke unboxes the mask and delegates to
 * the typed one. Trace start and end events are emitted only while a trace is in progress.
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

public final class PlayerControllerSlotOne implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 content;
    public final BoxScopeInstance scope;

    public PlayerControllerSlotOne(kotlin.jvm.functions.Function3 content, BoxScopeInstance scope) {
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
        // Skips only when (changed & 3) equals 2 and the composer is skipping. A mask of 2 while
        // skipping jumps to the group end, while 3 or 0 runs the content.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1033808754, changed, -1, "app.calratra.android.core.player.component.player.PlayerController.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerController.kt:63)");
            }
            // The content receives 0 as its own changed mask, whatever mask this block was given.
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
