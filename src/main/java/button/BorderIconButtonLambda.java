/*
 * Replays one of two CalratraBorderIconButton overloads, chosen by the kind value set at
 * construction. Kind 0 treats the stored icon as a Painter and calls
 * CalratraBorderIconButton_N_AOsq0; any other kind treats it as a String and calls
 * CalratraBorderIconButton_N_AOsq0_2. Both branches force bit 0 of the first changed word and
 * update both words before forwarding the same stored arguments. The only difference between the
 * branches is the icon type and the target overload.
 */
package button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BorderIconButtonLambda implements Function2 {
   // 0: icon is a Painter; otherwise icon is a String
   public final int kind;
   /**
    * Kept as Object so that one class can carry either icon type; invoke casts it according to
    * kind.
    */
   public final Object icon;
   public final float borderWidth;
   public final long containerColor;
   public final Function0 scope;
   public final long contentColor;
   public final Modifier modifier;
   public final float elevation;
   public final Shape shape;
   public final long borderColor;
   public final float iconSize;
   public final float iconPadding;
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   /**
    * kind is the last parameter but is stored first. Nothing here checks that it matches the
    * icon's runtime type; a mismatch surfaces as a ClassCastException in invoke.
    */
   public BorderIconButtonLambda(
      Object icon,
      float borderWidth,
      long containerColor,
      Function0 scope,
      long contentColor,
      Modifier modifier,
      float elevation,
      Shape shape,
      long borderColor,
      float iconSize,
      float iconPadding,
      int changedFlags,
      int changedFlags1,
      int defaultFlags,
      int kind
   ) {
      this.kind = kind;
      this.icon = icon;
      this.borderWidth = borderWidth;
      this.containerColor = containerColor;
      this.scope = scope;
      this.contentColor = contentColor;
      this.modifier = modifier;
      this.elevation = elevation;
      this.shape = shape;
      this.borderColor = borderColor;
      this.iconSize = iconSize;
      this.iconPadding = iconPadding;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      Composer composer = (Composer)o;
      // The second argument is unboxed in each branch but never used; only the stored flag words
      // matter.
      switch (kind) {
         case 0: {
            ((Integer)o1).intValue();
            int flags = this.changedFlags;
            // Bit 0 is OR-ed in before the update, so a stored word of 8 becomes 9 and the replay
            // is forced.
            flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
            // In this branch the icon must be a Painter; the arguments after it follow the same
            // order as in the String branch.
            CalratraIconButtonKt.CalratraBorderIconButton_N_AOsq0(
               (Painter)this.icon, this.borderWidth, this.containerColor, this.scope, this.contentColor, this.modifier, this.elevation, this.shape, this.borderColor, this.iconSize, this.iconPadding, composer, flags, flags1, this.defaultFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         // Every kind other than 0, including negative values, lands here and treats the icon as a
         // String.
         default: {
            ((Integer)o1).intValue();
            int flags = this.changedFlags;
            flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // Both words are updated here too, so the two branches differ only in icon type and
            // target.
            int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
            CalratraIconButtonKt.CalratraBorderIconButton_N_AOsq0_2(
               (String)this.icon, this.borderWidth, this.containerColor, this.scope, this.contentColor, this.modifier, this.elevation, this.shape, this.borderColor, this.iconSize, this.iconPadding, composer, flags, flags1, this.defaultFlags
            );
            // Returns Unit because the redraw happens through the composer.
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
