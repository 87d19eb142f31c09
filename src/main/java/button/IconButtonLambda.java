/*
 * Replays an ImageVector icon button through one of two targets, chosen by kind. Kind 0 calls
 * CalratraIconButtonKt.CalratraIconButton_gqgPvOw; every other value calls
 * CalratraIconButtonKt.callBaseCalratraIconButtonVector. Both branches copy the same eight stored
 * values, OR bit 0 into changedFlags and update it, and pass changedFlags1 without updating it.
 * The branches differ only in the target method.
 */
package button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
   // 0 re-invokes CalratraIconButton, otherwise the base variant with the raw flags
   public final int kind;
   public final Function0 scope;
   public final ImageVector icon;
   public final Modifier modifier;
   public final long containerColor;
   public final Shape shape;
   public final float iconSize;
   public final float iconPadding;
   public final long contentColor;
   public final int changedFlags;
   public final int changedFlags1;

   /**
    * kind is accepted last and chooses the target once; it cannot change afterwards.
    */
   public IconButtonLambda(
      Function0 scope,
      ImageVector icon,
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
      // Any int is accepted; only the value 0 selects the first branch in invoke.
      this.kind = kind;
      this.scope = scope;
      this.icon = icon;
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
      int kind = this.kind;
      Composer composer = (Composer)o;
      // Kind 0 takes the CalratraIconButton path and every other value the base vector path.
      switch (kind) {
         case 0: {
            ((Integer)o1).intValue();
            Function0 scope = this.scope;
            ImageVector icon = this.icon;
            Modifier modifier = this.modifier;
            long containerColor = this.containerColor;
            Shape shape = this.shape;
            float iconSize = this.iconSize;
            float iconPadding = this.iconPadding;
            long contentColor = this.contentColor;
            int flags = this.changedFlags;
            // The CalratraIconButton path forces bit 0 and updates the first word; changedFlags1
            // is passed through unchanged.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // The container color and shape come before the sizes, and the content color comes
            // last before the composer.
            CalratraIconButtonKt.CalratraIconButton_gqgPvOw(
               scope, icon, modifier, containerColor, shape, iconSize, iconPadding, contentColor, composer, updatedFlags, this.changedFlags1
            );
            return kotlin.Unit.INSTANCE;
         }
         // Every kind except 0 arrives here, including negative values.
         default: {
            ((Integer)o1).intValue();
            Function0 scope = this.scope;
            ImageVector icon = this.icon;
            Modifier modifier = this.modifier;
            long containerColor = this.containerColor;
            Shape shape = this.shape;
            float iconSize = this.iconSize;
            float iconPadding = this.iconPadding;
            long contentColor = this.contentColor;
            // Computed exactly as in the kind 0 branch, so both targets see the same first word.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int flags1 = this.changedFlags1;
            // The base variant gets the first flag word with bit 0 forced and updated, the second
            // raw.
            CalratraIconButtonKt.callBaseCalratraIconButtonVector(
               scope, icon, modifier, containerColor, shape, iconSize, iconPadding, contentColor, composer, flags, flags1
            );
            // Unit is returned once the base call has written to the composer.
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
