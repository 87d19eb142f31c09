/*
 * Function object that the composer runs to build the launcher screen. The two-argument invoke
 * unpacks the Composer and the change flags. The typed invoke may skip, records a trace event when
 * tracing is on, then reads the dark flag and hands CalratraTheme a remembered inner
 * LauncherContent built from the captured values.
 */
package app.launcher.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.calratra.android.activities.launcher.LauncherActivity;

import app.tablet.TabletActivity;

import app.ui.theme.CalratraThemeKt;

import kotlin.jvm.functions.Function2;

import reflect.KProperty;

import kotlin.Unit;

import toast.ToastState;

/**
 * Composable content for the launcher: wraps LauncherContent in the app theme with the activity,
 * deep-link flag and toast state captured.
 */
public final class LauncherContent2 implements ComposableContent {
    public final LauncherActivity $activity;
    public final boolean $fromDeepLink;
    public final ToastState $toastState;

    public LauncherContent2(LauncherActivity launcherActivity, boolean z, ToastState toastState) {
        this.$activity = launcherActivity;
        this.$fromDeepLink = z;
        this.$toastState = toastState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed and is unboxed to the int change flags.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int changed) {
        // When the low two bits equal 2 and the composer allows skipping, nothing this call reads
        // has changed, so the group already emitted is kept.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-387897597, changed, -1, "app.calratra.android.activities.launcher.LauncherActivity.onCreate.<anonymous>.<anonymous> (LauncherActivity.kt:64)");
        }
        LauncherActivity launcherActivity = this.$activity;
        // The delegate getter needs both the owner and a KProperty, taken here from the first slot
        // of TabletActivity's delegated-property array.
        KProperty property = TabletActivity.$$delegatedProperties[0];
        // The theme reads its dark flag from the activity's delegated property, while the captured
        // $fromDeepLink goes to the inner content.
        CalratraThemeKt.CalratraTheme((Boolean) launcherActivity.darkThemeDelegate.getValue(launcherActivity, property), false, ComposableLambdaKt.rememberComposableLambda(1148827405, true, new LauncherContent(launcherActivity, this.$fromDeepLink, this.$toastState), composer, 54), composer, 384, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
