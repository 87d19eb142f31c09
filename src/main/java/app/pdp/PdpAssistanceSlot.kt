/*
 * Renders the PDP error view from the assistance state, passing its text, media URL and Lottie
 * flag to CalratraApiError; retry calls getPDPData, which restores the state saved before the
 * failure and reloads the page.
 */
package app.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.components.CalratraApiError
import app.ui.theme.AppTheme

/**
 * Error slot: shows the assistance text and media with a retry that reloads the PDP data.
 */
@Composable
fun PdpAssistanceSlot(
	message: String?,
	code: Int,
	padding: PaddingValues,
	modifier: Modifier,
	viewModel: PdpViewModel,
	assistanceState: AssistanceState,
) {
	val jc = AppTheme.colors
	// The retry reference is remembered per view model, so recompositions pass the same callback.
	CalratraApiError(
		modifier = modifier.background(jc.background),
		onTryAgain = remember(viewModel) { viewModel::getPDPData },
		text = assistanceState.text,
		imageUrl = assistanceState.mediaUrl,
		isLottie = assistanceState.shouldLoadLottie,
	)
}
