/*
 * Captures the arguments of one CalratraFrameButton call and replays them when invoked with a
 * Composer. Besides the normal container, content and border colors, it keeps separate disabled
 * versions of all three, plus a border width, enabled and selected states, a BorderStroke and a
 * text style. invoke forces bit 0 of the first changed word, updates both words, and forwards
 * everything to CalratraButtonKt.CalratraFrameButton_CIKqvZ8 in field order. defaultFlags passes
 * through unchanged on each replay.
 */
package button;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes CalratraFrameButton with the captured arguments.
public final class FrameButtonLambda implements Function2 {
   public final String text;
   public final Function0 scope;
   public final Modifier modifier;
   public final long containerColor;
   public final long contentColor;
   public final long borderColor;
   public final long disabledContainerColor;
   /**
    * The three disabled colors are stored next to the enabled ones so the replayed call receives
    * both sets and can choose between them itself.
    */
   public final long disabledContentColor;
   public final long disabledBorderColor;
   /**
    * borderWidth is kept as a float alongside the separate BorderStroke field; both are forwarded.
    */
   public final float borderWidth;
   public final boolean enabled;
   public final boolean selected;
   public final BorderStroke border;
   public final TextStyle textStyle;
   /**
    * These come from the captured call; only the first word has bit 0 forced on replay.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   public FrameButtonLambda(
      String text,
      Function0 scope,
      Modifier modifier,
      long containerColor,
      long contentColor,
      long borderColor,
      long disabledContainerColor,
      long disabledContentColor,
      long disabledBorderColor,
      float borderWidth,
      boolean enabled,
      boolean selected,
      BorderStroke border,
      TextStyle textStyle,
      int changedFlags,
      int changedFlags1,
      int defaultFlags
   ) {
      this.text = text;
      this.scope = scope;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.disabledContainerColor = disabledContainerColor;
      this.disabledContentColor = disabledContentColor;
      this.disabledBorderColor = disabledBorderColor;
      this.borderWidth = borderWidth;
      this.enabled = enabled;
      this.selected = selected;
      this.border = border;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The composer comes from the first argument; the second argument must be an Integer, and
      // its value is discarded.
      Composer composer = (Composer)o;
      ((Integer)o1).intValue();
      int flags = this.changedFlags;
      // For example, a stored word of 2 becomes 3 before the update, which forces the replayed
      // call to recompose.
      flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      // The second word is updated as it stands, without any bit forced.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      // The argument order matches the fields, with the composer and three flag words last.
      CalratraButtonKt.CalratraFrameButton_CIKqvZ8(
         this.text,
         this.scope,
         this.modifier,
         this.containerColor,
         this.contentColor,
         this.borderColor,
         this.disabledContainerColor,
         this.disabledContentColor,
         this.disabledBorderColor,
         this.borderWidth,
         this.enabled,
         this.selected,
         this.border,
         this.textStyle,
         composer,
         flags,
         flags1,
         this.defaultFlags
      );
      // Unit satisfies Function2; the output goes through the composer.
      return kotlin.Unit.INSTANCE;
   }
}
