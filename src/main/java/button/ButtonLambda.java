/*
 * Replays a single CalratraButtonKt.CalratraButton_8oBCnv8 call from stored arguments, covering
 * text, colors, padding, elevation, selection state, shape, border and two text styles. The two
 * constructors differ only in parameter order and in the kind they set: the one taking
 * PaddingValues fifth sets 0, and the one taking it ninth sets 1. invoke calls the same target in
 * both branches and passes the same value arguments. The branches differ only in whether
 * changedFlags1 is run through updateChangedFlags: kind 1 updates it, while kind 0 passes it raw.
 * The first word always gets bit 0 forced and updated, and defaultFlags is always forwarded
 * unchanged.
 */
package button;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
   // 1 re-invokes CalratraButton, 0 the direct variant with the raw flags
   public final int kind;
   public final String text;
   public final Function0 scope;
   public final Modifier modifier;
   public final long containerColor;
   public final long contentColor;
   public final long borderColor;
   public final long disabledColor;
   public final boolean enabled;
   public final PaddingValues contentPadding;
   public final long shadowColor;
   public final float elevation;
   public final boolean selected;
   public final Shape shape;
   public final BorderStroke border;
   public final TextStyle textStyle;
   public final TextStyle labelStyle;
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   /**
    * The argument order here (padding fifth, the two booleans together) is what tells this
    * constructor apart from the other one at the call site.
    */
   public ButtonLambda(
      String text,
      Function0 scope,
      Modifier modifier,
      long containerColor,
      PaddingValues contentPadding,
      long contentColor,
      long borderColor,
      long disabledColor,
      boolean enabled,
      boolean selected,
      long shadowColor,
      float elevation,
      Shape shape,
      BorderStroke border,
      TextStyle textStyle,
      TextStyle labelStyle,
      int changedFlags,
      int changedFlags1,
      int defaultFlags
   ) {
      // Kind 0 routes invoke to the default branch, which leaves changedFlags1 raw.
      this.kind = 0;
      this.text = text;
      this.scope = scope;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.disabledColor = disabledColor;
      this.contentPadding = contentPadding;
      this.enabled = enabled;
      this.selected = selected;
      this.shadowColor = shadowColor;
      this.elevation = elevation;
      this.shape = shape;
      this.border = border;
      this.textStyle = textStyle;
      this.labelStyle = labelStyle;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Here contentPadding comes after enabled, and selected comes after elevation; the fields end
    * up the same as with the other constructor.
    */
   public ButtonLambda(
      String text,
      Function0 scope,
      Modifier modifier,
      long containerColor,
      long contentColor,
      long borderColor,
      long disabledColor,
      boolean enabled,
      PaddingValues contentPadding,
      long shadowColor,
      float elevation,
      boolean selected,
      Shape shape,
      BorderStroke border,
      TextStyle textStyle,
      TextStyle labelStyle,
      int changedFlags,
      int changedFlags1,
      int defaultFlags
   ) {
      // This constructor selects the CalratraButton restart path in invoke.
      this.kind = 1;
      this.text = text;
      this.scope = scope;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.disabledColor = disabledColor;
      this.enabled = enabled;
      this.contentPadding = contentPadding;
      this.shadowColor = shadowColor;
      this.elevation = elevation;
      this.selected = selected;
      this.shape = shape;
      this.border = border;
      this.textStyle = textStyle;
      this.labelStyle = labelStyle;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Only kind 1 takes the first branch; 0 and every other value take the default branch.
      int kind = this.kind;
      Composer composer = (Composer)o;
      switch (kind) {
         case 1: {
            ((Integer)o1).intValue();
            int flags = this.changedFlags;
            // Bit 0 is forced on and both words are updated before CalratraButton re-enters, so it
            // recomposes instead of skipping.
            flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // Unlike the default branch, this path also runs the second word through
            // updateChangedFlags; for example, the same stored changedFlags1 can reach the callee
            // with different bits depending on kind.
            int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
            // The value arguments are forwarded in the callee's order, which differs from both
            // constructors' parameter orders, for example contentPadding after enabled.
            CalratraButtonKt.CalratraButton_8oBCnv8(
               this.text,
               this.scope,
               this.modifier,
               this.containerColor,
               this.contentColor,
               this.borderColor,
               this.disabledColor,
               this.enabled,
               this.contentPadding,
               this.shadowColor,
               this.elevation,
               this.selected,
               this.shape,
               this.border,
               this.textStyle,
               this.labelStyle,
               this.textStyle,
               composer,
               flags,
               flags1,
               this.defaultFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         // Reached for kind 0 and any other value except 1.
         default: {
            ((Integer)o1).intValue();
            // changedFlags1 is read once and forwarded without updateChangedFlags.
            int flags1 = this.changedFlags1;
            // defaultFlags is forwarded as captured, just as in the kind 1 branch.
            int defaults = this.defaultFlags;
            String text = this.text;
            Function0 scope = this.scope;
            Modifier modifier = this.modifier;
            long containerColor = this.containerColor;
            PaddingValues contentPadding = this.contentPadding;
            long contentColor = this.contentColor;
            long borderColor = this.borderColor;
            long disabledColor = this.disabledColor;
            boolean enabled = this.enabled;
            boolean selected = this.selected;
            // The direct variant receives changedFlags with bit 0 forced and updated, and
            // changedFlags1 untouched.
            CalratraButtonKt.CalratraButton_8oBCnv8(
               text,
               scope,
               modifier,
               containerColor,
               contentColor,
               borderColor,
               disabledColor,
               enabled,
               contentPadding,
               this.shadowColor,
               this.elevation,
               selected,
               this.shape,
               this.border,
               this.textStyle,
               this.labelStyle,
               this.textStyle,
               composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
               flags1,
               defaults
            );
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
