/*
 * Holds the Material shape sizes, taken by default from AppShapes.shapes, plus a square none shape
 * and role names that resolve to one of those sizes.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape

data class AppShapes2(
  val none: CornerBasedShape = RoundedCornerShape(0),
  val extraSmall: CornerBasedShape = AppShapes.shapes.extraSmall,
  val small: CornerBasedShape = AppShapes.shapes.small,
  val medium: CornerBasedShape = AppShapes.shapes.medium,
  val large: CornerBasedShape = AppShapes.shapes.large,
  val extraLarge: CornerBasedShape = AppShapes.shapes.extraLarge
) {
    // Names the callers read.
    val button get() = medium
    /**
     * The aliases are getters over their slots, so copy(medium = x) changes button, input and
     * defaultShape together.
     */
    val input get() = medium
    val defaultShape get() = medium
    val iconButton get() = small
    val screenShape get() = extraLarge
}
