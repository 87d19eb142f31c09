/*
 * Replays a text button call through one of two targets, chosen by kind. Kind 0 calls
 * CalratraTextButtonKt.CalratraTextButton directly with the stored fields; every other value
 * copies them into locals and calls CalratraTextButtonKt.restartCalratraTextButton. Both branches
 * OR bit 0 into changedFlags and update it, pass changedFlags1 raw, and forward text, callback,
 * modifier, enabled state, shape, border and text style in the same order. No defaults word is
 * stored.
 */
package button;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
   // 0 re-invokes CalratraTextButton, otherwise the restart variant with the raw flags
   public final int kind;
   public final String text;
   public final Function0 scope;
   public final Modifier modifier;
   public final boolean enabled;
   public final Shape shape;
   public final BorderStroke border;
   public final TextStyle textStyle;
   public final int changedFlags;
   public final int changedFlags1;

   /**
    * The trailing kind is fixed at construction and chooses the target for every later invoke.
    */
   public TextButtonLambda(
      String text,
      Function0 scope,
      Modifier modifier,
      boolean enabled,
      Shape shape,
      BorderStroke border,
      TextStyle textStyle,
      int changedFlags,
      int changedFlags1,
      int kind
   ) {
      this.kind = kind;
      this.text = text;
      this.scope = scope;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.border = border;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      // Only 0 selects the first branch; every other int goes to the default branch.
      switch (kind) {
         case 0: {
            ((Integer)o1).intValue();
            int flags = this.changedFlags;
            // The CalratraTextButton path forces bit 0 and updates the first changed word; the
            // second word passes through raw.
            flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // The composer is cast inline here; a non-Composer first argument fails at this cast.
            CalratraTextButtonKt.CalratraTextButton(
               this.text,
               this.scope,
               this.modifier,
               this.enabled,
               this.shape,
               this.border,
               this.textStyle,
               (Composer)o,
               flags,
               this.changedFlags1
            );
            return kotlin.Unit.INSTANCE;
         }
         default: {
            // This branch casts the composer up front; it accepts the same argument types as the
            // kind 0 branch.
            Composer composer = (Composer)o;
            ((Integer)o1).intValue();
            // Computed the same way as in the kind 0 branch, so both targets receive identical
            // flag words.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int flags1 = this.changedFlags1;
            String text = this.text;
            Function0 scope = this.scope;
            Modifier modifier = this.modifier;
            boolean enabled = this.enabled;
            Shape shape = this.shape;
            BorderStroke border = this.border;
            TextStyle textStyle = this.textStyle;
            // The restart variant takes the first flag word with bit 0 forced and updated.
            CalratraTextButtonKt.restartCalratraTextButton(
               text, scope, modifier, enabled, shape, border, textStyle, composer, flags, flags1
            );
            // Unit is returned after the replay has written into the composer.
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
