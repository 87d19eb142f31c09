/*
 * Supplies a composable body that draws nothing, with INSTANCE as its one shared object. When it
 * runs, it opens and closes a trace section if tracing is active; otherwise it lets the composer
 * skip the group.
 */
package app.calratra.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AsyncImageEmptyLambda implements Function2 {
    public static final AsyncImageEmptyLambda INSTANCE = new AsyncImageEmptyLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 while skipping calls skipToGroupEnd, while changed 3 runs the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1561675565, changed, -1, "app.calratra.android.core.designsystem.components.ComposableSingletons$CalratraAsyncImageKt.lambda-1.<anonymous> (CalratraAsyncImage.kt:62)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
