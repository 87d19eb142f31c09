/*
 * Draws one Material3 icon from a stored Painter inside a composition. The untyped invoke unboxes
 * the changed word and delegates to the typed invoke. The typed invoke either skips the group, or
 * builds a padded, fixed-size modifier and draws the painter with the stored tint. The drawing is
 * bracketed by trace events when tracing is active.
 */
package button;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function2;

// Icon content of the base icon button, drawn from a Painter.
public final class BasePainterIconLambda implements m_2 {
   public final float horizontalPadding;
   public final float iconSize;
   public final Painter painter;
   public final long tint;

   public BasePainterIconLambda(float horizontalPadding, float iconSize, long tint, Painter painter) {
      this.horizontalPadding = horizontalPadding;
      this.iconSize = iconSize;
      this.painter = painter;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Accepts any Number as the changed word and narrows it to an int before delegating.
      invoke((Composer)o, ((Number)o1).intValue());
      return kotlin.Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer composer, int changed) {
      // Skips only when the low two bits of changed equal 2 and the composer reports skipping. For
      // example, changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1, so the icon is
      // drawn.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               -857919147,
               changed,
               -1,
               "app.calratra.android.core.designsystem.components.button.BaseCalratraIconButton.<anonymous> (CalratraIconButton.kt:64)"
            );
         }

         // Padding wraps the size modifier, so with a padding of 4 and a size of 24 the icon
         // occupies 32 across.
         Modifier modifier = SizeKt.size_3ABfNKs(
            PaddingKt.padding_3ABfNKs(Modifier.Companion_2, this.horizontalPadding), this.iconSize
         );
         // A null content description makes the icon purely decorative for accessibility services.
         IconKt.Icon_ww6aTOc_3(this.painter, null, modifier, this.tint, composer, 48, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, skipToGroupEnd moves the composer past this group's stored content
         // without redrawing it.
         composer.skipToGroupEnd();
      }
   }
}
