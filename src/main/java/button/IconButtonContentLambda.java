/*
 * Replays the base icon button call that takes its icon as composable content rather than as an
 * image. invoke copies the stored callback, modifier, content color, shape and content lambda into
 * locals. It forces bit 0 of the first changed word, updates that word, and passes everything with
 * the raw second word to CalratraIconButtonKt.callBaseCalratraIconButtonCard. No defaults word is
 * stored or forwarded.
 */
package button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for the base icon button that takes its icon as composable content.
public final class IconButtonContentLambda implements Function2 {
   public final Function0 scope;
   public final Modifier modifier;
   public final long contentColor;
   public final Shape shape;
   /**
    * The icon is supplied as a composable Function2 and forwarded unchanged, so the callee decides
    * when and where to run it.
    */
   public final Function2 iconContent;
   /**
    * Only two flag words are kept; unlike most replay lambdas in this package, there is no
    * defaultFlags word.
    */
   public final int changedFlags;
   public final int changedFlags1;

   public IconButtonContentLambda(
      Function0 scope,
      Modifier modifier,
      long contentColor,
      Shape shape,
      Function2 iconContent,
      int changedFlags,
      int changedFlags1
   ) {
      this.scope = scope;
      this.modifier = modifier;
      this.contentColor = contentColor;
      this.shape = shape;
      this.iconContent = iconContent;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The casts require a Composer and an Integer; the Integer's value is not read.
      Composer composer = (Composer)o;
      ((Integer)o1).intValue();
      Function0 scope = this.scope;
      Modifier modifier = this.modifier;
      long contentColor = this.contentColor;
      Shape shape = this.shape;
      Function2 iconContent = this.iconContent;
      // For example, a stored word of 6 becomes 7 before updateChangedFlags, which forces the
      // replay.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int flags1 = this.changedFlags1;
      // The first flag word gets bit 0 forced and is updated; the second goes through
      // unchanged.
      CalratraIconButtonKt.callBaseCalratraIconButtonCard(
         scope, modifier, contentColor, shape, iconContent, composer, flags, flags1
      );
      // Returns Unit once the callee has written to the composer.
      return kotlin.Unit.INSTANCE;
   }
}
