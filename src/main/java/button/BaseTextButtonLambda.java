/*
 * Renders the stored text with the stored TextStyle through
 * CalratraTextViewKt.CalratraTextView_pWT9dkc, as the content of a text button. The untyped invoke
 * narrows the changed word and delegates to the typed invoke. The typed invoke skips the group
 * when allowed, and otherwise draws the text between optional trace events.
 */
package button;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import app.calratra.android.core.designsystem.components.CalratraTextViewKt;

// Text content of the base text button.
public final class BaseTextButtonLambda implements Function2 {
   public final String text;
   public final TextStyle textStyle;

   public BaseTextButtonLambda(String text, TextStyle textStyle) {
      this.text = text;
      this.textStyle = textStyle;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      invoke((Composer)o, ((Number)o1).intValue());
      return kotlin.Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer composer, int changed) {
      // The body runs unless (changed & 3) == 2 and the composer is skipping; a changed word of 5
      // gives 1, so the text is drawn.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               1520668967,
               changed,
               -1,
               "app.calratra.android.core.designsystem.components.button.BaseCalratraTextButton.<anonymous> (CalratraTextButton.kt:27)"
            );
         }

         // Only the text and text style are given real values here; the nulls and zeros are passed
         // exactly as written.
         CalratraTextViewKt.CalratraTextView_pWT9dkc(this.text, null, null, this.textStyle, 0, 0, null, 0, composer, 0, 246);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // skipToGroupEnd keeps the composer's position consistent when the text is not redrawn.
         composer.skipToGroupEnd();
      }
   }
}
