/*
 * Supplies the AnimatedVisibility content lambda that centers a progress indicator across the full
 * width, matching the body LoadingPagination builds inline.
 */
package app.calratra.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/**
 * Centered progress indicator shown while pagination is loading.
 */
@get:JvmName("getCalratraLoadingLambda1")
internal val CalratraLoadingLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
	Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
		// Uses the default stroke width and the theme's loadingIndicator color rather than
		// primary.
		CalratraCircleProgressIndicator(color = AppTheme.colors.loadingIndicator)
	}
}
