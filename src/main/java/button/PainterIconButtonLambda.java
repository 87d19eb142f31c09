/*
 * Replays a Painter icon button through one of two targets, chosen by kind. Kind 0 calls
 * CalratraIconButtonKt.CalratraIconButton_gqgPvOw_2, and every other value calls
 * CalratraIconButtonKt.callBaseCalratraIconButtonPainter. Both branches force bit 0 of
 * changedFlags, update it, and pass changedFlags1 as captured. Both also forward the same painter,
 * modifier, colors, shape and sizes. No defaults word is stored.
 */
package button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PainterIconButtonLambda implements Function2 {
   // 0 re-invokes CalratraIconButton, otherwise the base variant with the raw flags
   public final int kind;
   public final Function0 scope;
   public final Painter painter;
   public final Modifier modifier;
   public final long containerColor;
   public final Shape shape;
   public final float iconSize;
   public final float iconPadding;
   public final long contentColor;
   public final int changedFlags;
   public final int changedFlags1;

   /**
    * Takes a Painter where the vector variant takes an ImageVector; the other parameters and the
    * trailing kind are in the same order.
    */
   public PainterIconButtonLambda(
      Function0 scope,
      Painter painter,
      Modifier modifier,
      long containerColor,
      Shape shape,
      float iconSize,
      float iconPadding,
      long contentColor,
      int changedFlags,
      int changedFlags1,
      int kind
   ) {
      this.kind = kind;
      this.scope = scope;
      this.painter = painter;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.shape = shape;
      this.iconSize = iconSize;
      this.iconPadding = iconPadding;
      this.contentColor = contentColor;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // kind is read once per invoke; since the field is final, repeated invokes always take the
      // same branch.
      int kind = this.kind;
      Composer composer = (Composer)o;
      switch (kind) {
         case 0: {
            ((Integer)o1).intValue();
            int flags = this.changedFlags;
            // Bit 0 is forced and the word updated, as for the base painter variant; changedFlags1
            // stays raw.
            flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // The _2 overload receives the painter in the second position, in the same place the
            // vector variant puts its ImageVector.
            CalratraIconButtonKt.CalratraIconButton_gqgPvOw_2(
               this.scope,
               this.painter,
               this.modifier,
               this.containerColor,
               this.shape,
               this.iconSize,
               this.iconPadding,
               this.contentColor,
               composer,
               flags,
               this.changedFlags1
            );
            return kotlin.Unit.INSTANCE;
         }
         // Any kind other than 0 uses the base painter target.
         default: {
            ((Integer)o1).intValue();
            // The flag word is computed before the locals are copied; this has no effect on the
            // result, since all inputs are final fields.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            Function0 scope = this.scope;
            Painter painter = this.painter;
            Modifier modifier = this.modifier;
            long containerColor = this.containerColor;
            Shape shape = this.shape;
            float iconSize = this.iconSize;
            float iconPadding = this.iconPadding;
            long contentColor = this.contentColor;
            // changedFlags1 is forwarded raw, just as in the kind 0 branch.
            int flags1 = this.changedFlags1;
            // The base painter variant takes the first flag word with bit 0 forced and updated.
            CalratraIconButtonKt.callBaseCalratraIconButtonPainter(
               scope, painter, modifier, containerColor, shape, iconSize, iconPadding, contentColor, composer, flags, flags1
            );
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
