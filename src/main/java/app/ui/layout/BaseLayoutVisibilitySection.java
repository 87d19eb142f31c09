/*
 * Shows or hides the floating-button area depending on isFabVisible of the shared
 * SpaceScreenState. The area enters and exits with the transitions stored in that state's fields.
 * invoke unboxes its arguments and calls invokeContent. invokeContent passes AnimatedVisibility an
 * explicit Modifier.Companion and a remembered FloatingButtonContent. All six captured values are
 * forwarded to that child in the same order the constructor takes them.
 */
package app.ui.layout;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import q2.SpaceScreenState;

public final class BaseLayoutVisibilitySection implements ComposableContent2 {
    /**
     * Flag forwarded unchanged to FloatingButtonContent; it has no effect in this class.
     */
    public final boolean $canSwap;
    public final Function2 $content;
    public final State $contentState;
    /**
     * Immutable list handed on to the child, so recomposition here never changes its contents.
     */
    public final ImmutableList $layoutState;
    public final State $transitionState;
    public final MutableState $visibilityState;

    /**
     * Parameter order differs from field order, so keep both state arguments in their positions
     * when changing a call site.
     */
    public BaseLayoutVisibilitySection(MutableState mutableState, State state, State state2, Function2 composableContent, ImmutableList itemList, boolean z) {
        this.$visibilityState = mutableState;
        this.$canSwap = z;
        this.$transitionState = state;
        this.$layoutState = itemList;
        this.$content = composableContent;
        this.$contentState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The Dp is unboxed with unbox_impl to its raw float before it is forwarded.
        invokeContent(((Dp) obj).unbox_impl(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invokeContent(float f, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(460008951, i, -1, "app.calratra.android.core.designsystem.components.main.CalratraBaseLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalratraBaseLayout.kt:243)");
        }
        // Unlike the sibling sections, this one reads enterTransition and exitTransition as
        // fields, and it passes Modifier.Companion instead of leaving the modifier out, which is
        // why the flag values differ.
        AnimatedVisibilityKt.AnimatedVisibility(((SpaceScreenState) this.$visibilityState.getValue()).isFabVisible(), Modifier.Companion, ((SpaceScreenState) this.$visibilityState.getValue()).enterTransition, ((SpaceScreenState) this.$visibilityState.getValue()).exitTransition, null, ComposableLambdaKt.rememberComposableLambda(757640911, true, new FloatingButtonContent(this.$visibilityState, this.$transitionState, this.$contentState, this.$content, this.$layoutState, this.$canSwap), composer, 54), composer, 196656, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
