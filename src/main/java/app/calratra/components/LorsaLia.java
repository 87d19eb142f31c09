/*
 * Composable body that draws the default character placeholder as a square sized to the maximum
 * height of the surrounding box. The BoxWithConstraintsScope is captured at construction and read
 * at every composition.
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

public final class LorsaLia implements Function2 {
    public final BoxWithConstraintsScope scope;

    public LorsaLia(BoxWithConstraintsScope scope) {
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
        // Skips only when the low two bits of changed equal 2 and the composer is skipping; for
        // example, changed 2 while skipping goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1921933607, changed, -1, "app.calratra.android.core.designsystem.components.CalratraCharacter.<anonymous>.<anonymous>.<anonymous> (CalratraCharacter.kt:44)");
            }
            // Because size with one Dp sets both sides, a box with maxHeight 80 dp yields an 80 by
            // 80 dp placeholder.
            CharacterComponents.placeHolderDefault(composer, SizeKt.size_3ABfNKs(Modifier.Companion_2, this.scope.getMaxHeight_D9Ej5fM()));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
