/*
 * Stores every argument of one BaseCalratraCustomButton call, along with its three flag words, so
 * that a later invoke with a Composer can repeat that call. invoke takes the composer from its
 * first argument and rebuilds both changed words. It then passes all stored values to
 * CustomButtons.BaseCalratraCustomButton_qY8aMaQ in the same order as the fields. All fields are
 * final, so repeated invokes always replay the same call.
 */
package button;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes BaseCalratraCustomButton with the captured arguments.
public final class BaseCustomButtonLambda implements Function2 {
   public final Function0 scope;
   public final Modifier modifier;
   public final long containerColor;
   public final long contentColor;
   public final long borderColor;
   public final PaddingValues contentPadding;
   public final long disabledContainerColor;
   public final boolean enabled;
   public final Shape shape;
   public final BorderStroke border;
   public final Function2 content;
   /**
    * changedFlags and changedFlags1 are the two changed-bit words from the captured call;
    * defaultFlags is forwarded unchanged on every replay.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   public BaseCustomButtonLambda(
      Function0 scope,
      Modifier modifier,
      long containerColor,
      long contentColor,
      long borderColor,
      PaddingValues contentPadding,
      long disabledContainerColor,
      boolean enabled,
      Shape shape,
      BorderStroke border,
      Function2 content,
      int changedFlags,
      int changedFlags1,
      int defaultFlags
   ) {
      this.scope = scope;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.contentPadding = contentPadding;
      this.disabledContainerColor = disabledContainerColor;
      this.enabled = enabled;
      this.shape = shape;
      this.border = border;
      this.content = content;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The second argument is unboxed as an Integer, but its value is dropped; the stored flag
      // words are used instead.
      Composer composer = (Composer)o;
      ((Integer)o1).intValue();
      int flags = this.changedFlags;
      // OR-ing in bit 0 before updateChangedFlags marks the replay as forced; for example, a
      // stored word of 4 becomes 5 before the update.
      flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      // Only the first word gets bit 0 forced; the second word is just passed through
      // updateChangedFlags.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      CustomButtons.BaseCalratraCustomButton_qY8aMaQ(
         this.scope,
         this.modifier,
         this.containerColor,
         this.contentColor,
         this.borderColor,
         this.contentPadding,
         this.disabledContainerColor,
         this.enabled,
         this.shape,
         this.border,
         this.content,
         composer,
         flags,
         flags1,
         this.defaultFlags
      );
      // Returns Unit so the call fits the Function2 contract, since its real effect is on the
      // composer.
      return kotlin.Unit.INSTANCE;
   }
}
