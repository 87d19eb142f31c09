/*
 * Composable body that wraps the main screen content in CalratraTheme. On each composition it
 * reads the activity's delegated is24HModeActive property, passes it as the theme's first
 * argument, and builds a MainContent2 from the same view state, login state, activity and toast
 * state to serve as the theme's content. rememberComposableLambda keeps one lambda object across
 * compositions and swaps in the new MainContent2, so the child sees the freshly captured values.
 */
package mainscreen;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.calratra.android.activities.main.MainActivity;

import app.reflect.PropertyMember;
import activities.BaseActivity;
import app.ui.theme.CalratraThemeKt;

import kotlin.jvm.functions.Function2;
import mainstate.MainViewState;
import toast.ToastState;

/**
 * Wraps MainContent2 in CalratraTheme, reading the activity's is24HModeActive flag on each
 * composition.
 */
public final class ThemedContent implements ComposableContent {
    public final ToastState appState;
    public final MutableState loggedIn;
    public final MainActivity activity;
    public final MainViewState uiStateValue;

    public ThemedContent(MainViewState mainViewState, MutableState mutableState, MainActivity mainActivity, ToastState toastState) {
        this.activity = mainActivity;
        this.uiStateValue = mainViewState;
        this.loggedIn = mutableState;
        this.appState = toastState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skipped only when the low two mask bits are 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656025534, i, -1, "app.calratra.android.activities.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:94)");
            }
            MainActivity activity = this.activity;
            activity.getClass();
            // The descriptor at index 0 of BaseActivity's table is the one the delegate's getValue
            // receives for is24HModeActive.
            PropertyMember property = BaseActivity.delegatedProperties[0];
            // Unboxing throws NullPointerException if the delegate yields null.
            boolean it = (Boolean) activity.is24HModeActive$delegate.getValue(activity, property);
            CalratraThemeKt.CalratraTheme(it, false, ComposableLambdaKt.rememberComposableLambda(-1473380020, true, new MainContent2(this.uiStateValue, this.loggedIn, this.activity, this.appState), composer, 54), composer, 384, 2);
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
