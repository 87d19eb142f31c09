/*
 * Renders the given content inside MaterialTheme with a fixed light color scheme and the
 * typography held in PlayerErrorContent, as a composable lambda.
 */
package app.ui.theme;

import kotlin.Unit;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import app.theme.AppColorScheme;
import app.theme.PlayerErrorContent;

import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    public final Function2 $content;

    public ThemeContentLambda(Function2 composableContent) {
        this.$content = composableContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The untyped Function2 entry unboxes the changed flags from a Number and forwards to the
        // typed overload.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer composer, final int i) {
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // body is skipped and the earlier output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(199957489, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<anonymous> (CalratraTheme.kt:94)");
        }
        Typography typography = PlayerErrorContent.typography;
        // Colors are always the light scheme here, whatever the caller's theme; shapes is null and
        // bit 1 of the default mask 2 is set, so MaterialTheme uses its own default shapes.
        MaterialThemeKt.MaterialTheme(AppColorScheme.lightColorScheme, null, typography, this.$content, composer, 390, 2);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
