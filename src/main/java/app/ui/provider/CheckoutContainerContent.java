/*
 * Composable content lambda that renders the default checkout content from four strings captured
 * at construction. The generic invoke unboxes the change flags and delegates to the typed invoke.
 * The typed invoke either skips the group when Compose reports no change, or calls
 * invokeCheckoutContentDefault between trace markers while tracing is active.
 */
package app.ui.provider;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutContainerContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String footer;

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Low two bits equal to 2 mean no parameter changed; the group is skipped only if the
        // composer also allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end markers are emitted only while a trace is running, and each start must
            // be paired with an end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1589601802, i, -1, "app.calratra.android.feature.purchase.screen.checkout.CheckoutContainer.<anonymous>.<anonymous> (CheckoutScreen.kt:145)");
            }
            String detail = this.detail;
            String footer = this.footer;
            CheckoutScreenKt.invokeCheckoutContentDefault(title, subtitle, detail, footer, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public CheckoutContainerContent(String title, String subtitle, String detail, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }
}
