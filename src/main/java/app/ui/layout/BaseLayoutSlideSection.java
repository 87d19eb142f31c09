/*
 * Animates a layout section in and out according to the back-button flag of the shared
 * SpaceScreenState, using that state's enter and exit transitions. invoke unboxes the Dp, Composer
 * and flag arguments and calls invokeContent. invokeContent wraps a remembered
 * BaseLayoutSearchButton, built from the visibility state, the transition state and the callback,
 * in AnimatedVisibility. Reading the state inside composition ties this section's visibility to
 * every new value written to that MutableState.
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

public final class BaseLayoutSlideSection implements Function3<Object, Object, Object, Object> {
    public final Function0 $content;
    /**
     * Passed through unchanged to BaseLayoutSearchButton; nothing here reads it.
     */
    public final State $transitionState;
    public final MutableState $visibilityState;

    public BaseLayoutSlideSection(MutableState mutableState, State state, Function0 actionCallback) {
        this.$visibilityState = mutableState;
        this.$content = actionCallback;
        this.$transitionState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument arrives boxed as Dp, and only its float value is forwarded.
        invokeContent(((Dp) obj).getValue(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invokeContent(float f, Composer composer, int i) {
        // Skips the body and reuses the last result when the flag bits tested here match the skip
        // pattern and the composer is skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Tracing brackets the body only while a trace is running; the key and label identify
            // this group in the trace.
            ComposerKt.traceEventStart(-2042694360, i, -1, "app.calratra.android.core.designsystem.components.main.CalratraBaseLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalratraBaseLayout.kt:206)");
        }
        EnterTransition enterTransition = ((SpaceScreenState) this.$visibilityState.getValue()).getEnterTransition();
        ExitTransition exitTransition = ((SpaceScreenState) this.$visibilityState.getValue()).getExitTransition();
        // Each getValue call reads the current state, so the flag and both transitions always come
        // from whatever value is stored when this body runs.
        AnimatedVisibilityKt.AnimatedVisibility(((SpaceScreenState) this.$visibilityState.getValue()).isBackButtonVisible(), null, enterTransition, exitTransition, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1050307920, true, new BaseLayoutSearchButton(this.$visibilityState, this.$transitionState, this.$content), composer, 54), composer, 196608, 18);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
