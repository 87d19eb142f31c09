/*
 * Composable content that draws the default placeholder painter in a square of the stored size,
 * with no clip and no stored color filter. The Function2 invoke casts the composer and unboxes the
 * change word. The typed invoke then either skips or draws, with optional tracing.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

// Content lambda: draws the default placeholder painter at a fixed size.
public final class SizedPainterComposable implements Function2 {

    public final float size;
    public final Painter painter;

    public SizedPainterComposable(float size, Painter painter) {
        this.size = size;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // With changed 2 and a skipping composer, nothing is drawn. Any value with bit 0 set, such
        // as 3, always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1444726126, changed, -1, "app.calratra.android.core.designsystem.components.CalratraAsyncImage.<anonymous> (CalratraAsyncImage.kt:254)");
            }

            // Passes null in the color filter slot and 2 as the change word, where the clipped
            // variant passes its filter and 0.
            AsyncImageKt.DefaultPlaceHolder(SizeKt.size_3ABfNKs(Modifier.Companion_2, this.size), null, this.painter, composer, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
