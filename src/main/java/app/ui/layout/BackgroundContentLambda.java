/*
 * A composable lambda that takes no parameters and draws CalratraBackground with a null first
 * argument. The untyped invoke unboxes the composer and the changed mask and hands them to the
 * typed invoke. ComposableSingletons wraps INSTANCE under the same key, -1729765002, that the
 * trace event here reports.
 */
package app.ui.layout;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BackgroundContentLambda implements Function2 {
    public static final BackgroundContentLambda INSTANCE = new BackgroundContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, the output from
        // the previous composition is kept and the call ends early.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1729765002, changed, -1, "app.calratra.android.core.designsystem.components.main.ComposableSingletons$CalratraBaseLayoutKt.lambda-1.<anonymous> (CalratraBaseLayout.kt:61)");
        }
        CalratraBackgroundKt.CalratraBackground(null, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
