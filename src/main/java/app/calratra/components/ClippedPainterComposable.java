/*
 * Draws the default placeholder painter inside a square of the stored size, clipped to the stored
 * shape and given the stored filter, as composable content. The two-argument invoke only casts its
 * arguments and forwards them to the typed invoke. The typed invoke does the skip check, the
 * tracing and the drawing.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

// Content lambda: draws the default placeholder painter at a fixed size, clipped to a shape.
public final class ClippedPainterComposable implements Function2 {

    public final float size;
    public final Shape shape;
    public final ColorFilter colorFilter;
    public final Painter painter;

    public ClippedPainterComposable(float size, Shape shape,
            ColorFilter colorFilter, Painter painter) {
        this.size = size;
        this.shape = shape;
        this.colorFilter = colorFilter;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is accepted as any Number rather than only an Integer, so any boxed
        // numeric type unboxes to the change word.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits equal 2 and the composer reports skipping. With changed
        // 2 the body may be skipped; with 3, bit 0 forces it to run.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1261074397, changed, -1, "app.calratra.android.core.designsystem.components.CalratraAsyncImage.<anonymous> (CalratraAsyncImage.kt:300)");
            }
            ColorFilter colorFilter = this.colorFilter;
            // The size is applied before the clip, so the clip bounds are the fixed square. The
            // inner call gets 0 as its change word.
            AsyncImageKt.DefaultPlaceHolder(ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion_2, this.size), this.shape), colorFilter, this.painter, composer, 0);
            // Ends the trace only when one is running, pairing with the conditional start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
