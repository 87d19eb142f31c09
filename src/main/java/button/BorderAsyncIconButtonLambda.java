/*
 * Captures the full argument list of one CalratraBorderAsyncIconButton call so that invoking it
 * with a Composer repeats that call. The icon source is a url string rather than a drawable,
 * alongside the border width, colors, sizes, shape and two elevation values. invoke rebuilds both
 * changed words and forwards everything to
 * CalratraIconButtonKt.CalratraBorderAsyncIconButton_CwO5zq0 in the stored order. The object is
 * immutable, so it can replay any number of times.
 */
package button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes CalratraBorderAsyncIconButton with the captured arguments.
public final class BorderAsyncIconButtonLambda implements Function2 {
   public final float borderWidth;
   public final String url;
   public final long containerColor;
   public final Function0 scope;
   public final long contentColor;
   public final Modifier modifier;
   public final float iconSize;
   public final float iconPadding;
   public final Shape shape;
   public final float elevation;
   public final float focusedElevation;
   /**
    * These three words come from the captured call; defaultFlags is handed back untouched on every
    * replay.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   public BorderAsyncIconButtonLambda(
      float borderWidth,
      String url,
      long containerColor,
      Function0 scope,
      long contentColor,
      Modifier modifier,
      float iconSize,
      float iconPadding,
      Shape shape,
      float elevation,
      float focusedElevation,
      int changedFlags,
      int changedFlags1,
      int defaultFlags
   ) {
      this.borderWidth = borderWidth;
      this.url = url;
      this.containerColor = containerColor;
      this.scope = scope;
      this.contentColor = contentColor;
      this.modifier = modifier;
      this.iconSize = iconSize;
      this.iconPadding = iconPadding;
      this.shape = shape;
      this.elevation = elevation;
      this.focusedElevation = focusedElevation;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The first argument must be a Composer and the second an Integer; the cast fails otherwise,
      // and the Integer's value is ignored.
      Composer composer = (Composer)o;
      ((Integer)o1).intValue();
      int flags = this.changedFlags;
      // Forcing bit 0 makes the replayed call recompose; for example, a stored 0 becomes 1 before
      // updateChangedFlags.
      flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      // The second word is updated without forcing any bit.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      // Elevation and focusedElevation are passed after the shape, matching the order the callee
      // expects.
      CalratraIconButtonKt.CalratraBorderAsyncIconButton_CwO5zq0(
         this.borderWidth,
         this.url,
         this.containerColor,
         this.scope,
         this.contentColor,
         this.modifier,
         this.iconSize,
         this.iconPadding,
         this.shape,
         this.elevation,
         this.focusedElevation,
         composer,
         flags,
         flags1,
         this.defaultFlags
      );
      // Unit is returned because the replay's effect lives in the composer.
      return kotlin.Unit.INSTANCE;
   }
}
