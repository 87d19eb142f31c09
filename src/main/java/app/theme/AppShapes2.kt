package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * none has square corners. The other sizes come from AppShapes, so changes there show up here.
 */
data class AppShapes2(
  val none: CornerBasedShape = RoundedCornerShape(0),
  val extraSmall: CornerBasedShape = AppShapes.extraSmall,
  val small: CornerBasedShape = AppShapes.small,
  val medium: CornerBasedShape = AppShapes.medium,
  val large: CornerBasedShape = AppShapes.large,
  val extraLarge: CornerBasedShape = AppShapes.extraLarge
)
