/*
 * Shows or hides a layout section depending on whether the shared SpaceScreenState reports search
 * as enabled. The section animates with the enter and exit transitions that the same state
 * supplies. invoke unboxes the Dp, Composer and flag arguments and forwards them to invokeContent.
 * invokeContent reads the state and hands AnimatedVisibility a remembered BaseLayoutBackButton
 * built from the three captured values. Because the state is read during composition, a new
 * SpaceScreenState value recomposes this section with fresh flags and transitions.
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
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import q2.SpaceScreenState;

public final class BaseLayoutFadeSection implements Function3<Object, Object, Object, Object> {
    /**
     * Captured callback that is only passed on to the child content; this class never calls it.
     */
    public final Function0 $content;
    public final State $transitionState;
    /**
     * Holds the SpaceScreenState that drives both the visibility flag and the transitions.
     */
    public final MutableState $visibilityState;

    public BaseLayoutFadeSection(MutableState mutableState, State state, Function0 actionCallback) {
        this.$visibilityState = mutableState;
        this.$content = actionCallback;
        this.$transitionState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invokeContent(((Dp) obj).getValue(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invokeContent(float f, Composer composer, int i) {
        // Keeps the previous output and returns early when the tested flag bits show no change and
        // the composer allows skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(839574373, i, -1, "app.calratra.android.core.designsystem.components.main.CalratraBaseLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalratraBaseLayout.kt:151)");
        }
        EnterTransition enterTransition = ((SpaceScreenState) this.$visibilityState.getValue()).getEnterTransition();
        ExitTransition exitTransition = ((SpaceScreenState) this.$visibilityState.getValue()).getExitTransition();
        // rememberComposableLambda stores the child under its fixed key and reuses it across
        // recompositions, updating it with the newly built BaseLayoutBackButton.
        AnimatedVisibilityKt.AnimatedVisibility(((SpaceScreenState) this.$visibilityState.getValue()).isSearchEnabled(), null, enterTransition, exitTransition, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1013307277, true, new BaseLayoutBackButton(this.$visibilityState, this.$transitionState, this.$content), composer, 54), composer, 196608, 18);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
