/*
 * Composable body that turns keep-screen-on on and hands the view model's state to
 * ResultFactory.onSuccess together with remembered content built from AdsTrackingCoroutine. The
 * state flow is collected into Compose state, so each new value recomposes this body. The
 * keepScreenOn flag is passed only to AdsTrackingCoroutine.
 */
package mainscreen;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.calratra.android.activities.main.MainActivity;

import app.state.ResultFactory;
import app.state.StateWrapper;
import extensions.KeepScreenOnKt;

import kotlin.jvm.functions.Function2;

public final class KeepScreenOnContent implements ComposableContent {
    public final MainActivity activity;
    public final boolean keepScreenOn;

    public KeepScreenOnContent(MainActivity mainActivity, boolean keepScreen) {
        this.activity = mainActivity;
        this.keepScreenOn = keepScreen;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The group is skipped only when the low two bits of the changed mask equal 2 and the
        // composer also allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-864505014, i, -1, "app.calratra.android.activities.main.MainActivity.onCreate.<anonymous> (MainActivity.kt:63)");
            }
            // Always passes true, whatever the keepScreenOn field holds.
            KeepScreenOnKt.KeepScreenOn(true, composer, 6);
            ResultFactory.onSuccess((StateWrapper) SnapshotStateKt.collectAsState(this.activity.getViewModel().state, null, composer, 0, 1).getValue(), ComposableLambdaKt.rememberComposableLambda(1609770740, true, new AdsTrackingCoroutine(this.activity, this.keepScreenOn), composer, 54), composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the Function2 form to the typed invoke, unboxing the changed mask.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
