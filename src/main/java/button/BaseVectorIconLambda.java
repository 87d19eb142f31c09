/*
 * Draws one Material3 icon from a stored ImageVector inside a composition. This mirrors the
 * Painter-based icon content, but calls the ImageVector overload Icon_ww6aTOc. The typed invoke
 * decides whether to skip, builds the padded, sized modifier, and draws with the stored tint.
 * Trace events wrap the work only while tracing is in progress.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

// Icon content of the base icon button, drawn from an ImageVector.
public final class BaseVectorIconLambda implements m_2 {
   public final float horizontalPadding;
   public final float iconSize;
   public final ImageVector icon;
   public final long tint;

   public BaseVectorIconLambda(float horizontalPadding, float iconSize, ImageVector icon, long tint) {
      this.horizontalPadding = horizontalPadding;
      this.iconSize = iconSize;
      this.icon = icon;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Narrows any Number changed word to int, then delegates to the typed invoke.
      invoke((Composer)o, ((Number)o1).intValue());
      return kotlin.Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer composer, int changed) {
      // A changed word of 2 or 6 (low bits 2) lets a skipping composer bypass the draw; any other
      // low-bit value forces it.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               720001480,
               changed,
               -1,
               "app.calratra.android.core.designsystem.components.button.BaseCalratraIconButton.<anonymous> (CalratraIconButton.kt:93)"
            );
         }

         // Size is applied inside the padding, so the padding adds to the icon's footprint; for
         // example, a padding of 2 and a size of 20 give 24.
         Modifier modifier = SizeKt.size_3ABfNKs(
            PaddingKt.padding_3ABfNKs(Modifier.Companion_2, this.horizontalPadding), this.iconSize
         );
         // Passing null as the content description leaves the icon unannounced by accessibility
         // services.
         IconKt.Icon_ww6aTOc(this.icon, null, modifier, this.tint, composer, 48, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Advancing to the group end preserves the stored composition when the draw is skipped.
         composer.skipToGroupEnd();
      }
   }
}
