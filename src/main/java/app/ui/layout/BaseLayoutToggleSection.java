/*
 * Shows or hides the sheet-related section of the layout depending on the hasSheet flag of the
 * shared SpaceScreenState. invoke unboxes its three arguments and forwards them to invokeContent.
 * invokeContent reads the state's transitions and animates a remembered BaseLayoutContent. That
 * child receives only the visibility state, so it works from the same SpaceScreenState as this
 * section.
 */
package app.ui.layout;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import q2.SpaceScreenState;

public final class BaseLayoutToggleSection implements Function3<Object, Object, Object, Object> {
    /**
     * The only captured value; it supplies the flag and the transitions, and it is handed on to
     * BaseLayoutContent.
     */
    public final MutableState $visibilityState;

    public BaseLayoutToggleSection(MutableState mutableState) {
        this.$visibilityState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invokeContent(((Dp) obj).getValue(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invokeContent(float f, Composer composer, int i) {
        // Returns early without recomposing when the tested flag bits allow skipping and the
        // composer is in skipping mode.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-982419686, i, -1, "app.calratra.android.core.designsystem.components.main.CalratraBaseLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalratraBaseLayout.kt:192)");
        }
        EnterTransition enterTransition = ((SpaceScreenState) this.$visibilityState.getValue()).getEnterTransition();
        ExitTransition exitTransition = ((SpaceScreenState) this.$visibilityState.getValue()).getExitTransition();
        // getHasSheet yields a nested State, and its Boolean is read here during composition, so a
        // change to either the outer state or that inner state recomposes this section.
        AnimatedVisibilityKt.AnimatedVisibility(((Boolean) ((SpaceScreenState) this.$visibilityState.getValue()).getHasSheet().getValue()).booleanValue(), null, enterTransition, exitTransition, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-724597438, true, new BaseLayoutContent(this.$visibilityState), composer, 54), composer, 196608, 18);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
