/*
 * Renders a rounded card whose border uses the theme's skeleton color and whose content is
 * CalratraCharacterSkeletonContent, built from the BoxWithConstraints scope this object is invoked
 * with.
 */
package app.calratra.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme

class CalratraCharacterSkeletonContent2(
    val radius: Dp,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        val cornerShape = RoundedCornerShape(radius)
        val color = AppTheme.colorSchema.skeletonColor
        // The remembered empty lambda keeps the click handler the same across recompositions.
        iconButtonCardWithShape(
            onClick = remember { { } },
            cornerShape = cornerShape,
            borderColor = color,
            content = CalratraCharacterSkeletonContent(
                constraints = boxScope
            )
        )
    }
}
