/*
 * Supplies a composable preview body that draws the default async-image placeholder through
 * DefaultPlaceHolder2. INSTANCE is its one shared object, and invoke unboxes the changed value
 * before drawing.
 */
package app.calratra.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AsyncImagePreviewLambda implements Function2 {
    public static final AsyncImagePreviewLambda INSTANCE = new AsyncImagePreviewLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Uses the same skip test as the empty body: the placeholder is drawn unless the low two
        // bits of changed are 2 while the composer is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1849789460, changed, -1, "app.calratra.android.core.designsystem.components.ComposableSingletons$CalratraAsyncImageKt.lambda-2.<anonymous> (CalratraAsyncImage.kt:209)");
            }
            // All three leading arguments are null, so the placeholder receives nothing from this
            // caller, and 7 goes in the flag argument.
            AsyncImageKt.DefaultPlaceHolder2(null, null, null, composer, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
