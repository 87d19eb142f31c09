package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/** Kotlin form of AppShapes.java: rounded corner shapes, 4dp to 28dp. */
object AppShapes {
    /**
     * The five shapes are passed by position: extraSmall, small, medium, large, extraLarge.
     */
    val shapes = Shapes(
        RoundedCornerShape(4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(12.dp),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(28.dp)
    )
}
