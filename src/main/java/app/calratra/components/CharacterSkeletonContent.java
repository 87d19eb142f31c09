/*
 * Composable body that draws the default character placeholder as a square matching the height of
 * the surrounding BoxWithConstraints. The scope is captured at construction and read at each
 * composition, so the size follows the box's current constraints.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CharacterSkeletonContent implements Function2 {
    /**
     * Must be the scope of the box this body runs in, because its maxHeight sets the placeholder
     * size.
     */
    public final BoxWithConstraintsScope scope;

    public CharacterSkeletonContent(BoxWithConstraintsScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-222939427, changed, -1, "app.calratra.android.core.designsystem.components.CalratraCharacterSkeleton.<anonymous>.<anonymous> (CalratraCharacter.kt:69)");
            }
            // size with a single Dp sets width and height alike, so a box with maxHeight 120 dp
            // gives a 120 by 120 dp placeholder.
            CharacterComponents.placeHolderDefault(composer, SizeKt.size_3ABfNKs(Modifier.Companion_2, this.scope.getMaxHeight_D9Ej5fM()));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
