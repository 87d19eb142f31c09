/*
 * Supplies a composable lambda for BoxWithConstraintsScope that draws the calratra drawable in a
 * square box sized from the parent's maxHeight.
 */
package app.calratra.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.calratra.android.core.designsystem.R

/**
 * Character image sized to half of the available height.
 */
@get:JvmName("getCalratraCharacterLambda1")
internal val CalratraCharacterLambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
	Box(modifier = Modifier.size(maxHeight / 2), contentAlignment = Alignment.TopStart) {
		// For a maxHeight of 400.dp the box is 200.dp square, and fillMaxSize stretches the image
		// across it; the null contentDescription keeps the image out of accessibility.
		Image(
			painter = painterResource(R.drawable.calratra),
			contentDescription = null,
			modifier = Modifier.fillMaxSize(),
		)
	}
}
