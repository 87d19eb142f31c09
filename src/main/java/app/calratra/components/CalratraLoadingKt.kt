@file:JvmName("LoadingKt")
package app.calratra.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * App-styled [CircularProgressIndicator].
 *
 * @param modifier Modifier to be applied to the progress indicator.
 * @param strokeWidth Stroke width for the progress arc. To create a "hole" in the progress
 * indicator, use a [strokeWidth] that is less than a half of the indicator's size.
 * @param color Color of the progress arc.
 */
@Composable
@JvmName("CalratraCircleProgressIndicator_9IZ8Weo")
fun CalratraCircleProgressIndicator(
	modifier: Modifier = Modifier,
	strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
	color: Color = AppTheme.colorSchema.primary,
) {
	CircularProgressIndicator(
		modifier = modifier,
		color = color,
		strokeWidth = strokeWidth,
	)
}

/**
 * Loading circular progress indicator component centered on screen.
 *
 * @param modifier Modifier to be applied to the full-screen container.
 * @param strokeWidth Size of the centered progress indicator.
 * @param color Color of the progress arc.
 */
@Composable
@JvmName("CalratraScreenCircleProgressIndicator_9IZ8Weo")
fun CalratraScreenCircleProgressIndicator(
	modifier: Modifier = Modifier,
	strokeWidth: Dp = 40.dp,
	color: Color = AppTheme.colorSchema.primary,
) {
	// The fill-size box gives the centered alignment the whole screen to work in. Its own TopStart
	// alignment is overridden by the child's align(Alignment.Center).
	Box(
		modifier = modifier.fillMaxSize(),
		contentAlignment = Alignment.TopStart,
	) {
		// The strokeWidth parameter is passed to size, not to the indicator's stroke, so the
		// default 40.dp sets a 40.dp diameter and the arc keeps the library's default stroke
		// width.
		CalratraCircleProgressIndicator(
			modifier = Modifier.align(Alignment.Center).size(strokeWidth),
			color = color,
		)
	}
}

/**
 * Fades a centered progress indicator in and out depending on [visible].
 */
@Composable
fun LoadingPagination(
	visible: Boolean,
	modifier: Modifier = Modifier,
) {
	// The fill width is applied to the outer modifier so the row keeps its full width while the
	// content fades in and out.
	AnimatedVisibility(
		modifier = modifier.fillMaxWidth(),
		visible = visible,
		enter = fadeIn(),
		exit = fadeOut(),
	) {
		Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
			// The visible flag only switches the animation. The indicator itself always spins
			// while it is shown.
			CalratraCircleProgressIndicator(color = AppTheme.colors.loadingIndicator)
		}
	}
}
