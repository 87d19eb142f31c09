/*
 * Holds the app's Material 3 Shapes value as one static constant that theme code can read without
 * building new shapes.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

/**
 * Rounded corner shapes, 4dp to 28dp.
 */
public abstract class AppShapes {
   /**
    * Arguments fill the Shapes slots in order extraSmall, small, medium, large, extraLarge, so 4dp
    * is extraSmall and 28dp is extraLarge.
    */
   public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                                                      Dp.constructor_impl(4)
                                                  ),
    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8)),
    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12)),
    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)),
    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(28))
       );
}
