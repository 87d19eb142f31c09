/*
 * Draws one pager skeleton page. The Function4 bridge unboxes its arguments into the typed invoke.
 * That method records whether alpha changed and skips when Compose allows it. Otherwise it clips
 * to a rounded rectangle of the captured radius and calls PagerSkeletonItem with an alpha chosen
 * by enabled.
 */
package skeleton;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;

public final class ClipSkeletonContentLambda implements kotlin.jvm.functions.Function4 {
    public final float radius;
    public final boolean enabled;
    public final float fraction;
    public final Painter painter;
    public final float spacing;

    public ClipSkeletonContentLambda(float radius, boolean enabled, float fraction, Painter painter, float spacing) {
        this.radius = radius;
        this.enabled = enabled;
        this.fraction = fraction;
        this.painter = painter;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke(((Boolean) obj).booleanValue(), ((Number) obj2).floatValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(boolean animateFull, float alpha, Composer composer, int i) {
        // When bits 4 and 5 carry no state for alpha, the composer is asked: 32 marks alpha
        // changed, 16 unchanged.
        if ((i & 48) == 0) {
            i |= composer.changed(alpha) ? 32 : 16;
        }
        // Skips only if i & 145 equals 144 (alpha marked unchanged with 16, bit 128 set and force
        // bit 0 clear) and the composer is skipping. Example: i = 0 becomes 16 for an unchanged
        // alpha, and 16 & 145 = 16, so the body still runs.
        if ((i & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start and end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(139006908, i, -1, "app.calratra.android.core.designsystem.components.skeleton.CalratraHorizontalPagerSkeleton.<anonymous> (CalratraHorizontalPagerSkeleton.kt:98)");
        }
        Modifier cls = ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius));
        // Without the flag the page is drawn fully opaque.
        float efa = !enabled ? 1.0f : alpha;
        float spacing = this.spacing;
        float fraction = this.fraction;
        float radius = this.radius;
        HorizontalPagerSkeletonKt.PagerSkeletonItem(efa, fraction, painter, spacing, radius, cls, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
