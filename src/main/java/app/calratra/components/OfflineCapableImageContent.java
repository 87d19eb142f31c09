/*
 * Composable body that draws a single image, at a fixed size, from a Painter captured at
 * construction. It follows the same skip rule as the other bodies here: when the low two bits of
 * changed are 2 and the composer is skipping, nothing is drawn and the group is skipped.
 */
package app.calratra.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OfflineCapableImageContent implements Function2 {
    public final Painter painter;

    public OfflineCapableImageContent(Painter painter) {
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(143750988, changed, -1, "app.calratra.android.core.designsystem.components.OfflineCapableImage.<anonymous> (CalratraError.kt:167)");
            }
            // requiredSize with 134 dp fixes both sides at 134 dp even if the parent offers less
            // or more. The null content description leaves the image without an accessibility
            // label.
            ImageKt.Image(this.painter, null, SizeKt.requiredSize_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(134)), null, null, 0.0f, null, composer, 432, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
