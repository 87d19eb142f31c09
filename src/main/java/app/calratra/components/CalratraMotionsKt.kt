/*
 * Animates a PaddingValues toward a target by splitting it into four Dp edges, animating each with
 * its own animateDpAsState using the shared spec, and rebuilding a PaddingValues from the current
 * edge values. Because the edges are fixed as left and right, a right-to-left layout still sees
 * start follow the target's left edge.
 */
package app.calratra.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.core.animateDpAsState

@Composable
fun animatePaddingValuesAsState(
    targetValue: PaddingValues,
    animationSpec: AnimationSpec<Dp> = spring(),
    label: String = "PaddingValuesAnimation"
): State<PaddingValues> {
    // Left and right are resolved for left-to-right, so PaddingValues(start = 8.dp, end = 0.dp)
    // gives left 8.dp and right 0.dp.
    val layoutDirection = LayoutDirection.Ltr

    val animatedLeft = animateDpAsState(
        targetValue = targetValue.calculateLeftPadding(layoutDirection),
        animationSpec = animationSpec,
        label = "$label-start"
    )
    val animatedTop = animateDpAsState(
        targetValue = targetValue.calculateTopPadding(),
        animationSpec = animationSpec,
        label = "$label-top"
    )
    val animatedRight = animateDpAsState(
        targetValue = targetValue.calculateRightPadding(layoutDirection),
        animationSpec = animationSpec,
        label = "$label-end"
    )
    val animatedBottom = animateDpAsState(
        targetValue = targetValue.calculateBottomPadding(),
        animationSpec = animationSpec,
        label = "$label-bottom"
    )

    // The remember keys are the four current edge values, so a fresh derived state is built on
    // each frame in which any edge moves; derivedStateOf then only reads those same values.
    return remember(animatedLeft.value, animatedTop.value, animatedRight.value, animatedBottom.value) {
        derivedStateOf {
            PaddingValues(
                start = animatedLeft.value,
                end = animatedRight.value,
                top = animatedTop.value,
                bottom = animatedBottom.value
            )
        }
    }
}
