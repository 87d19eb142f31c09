package app.pdp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.calratra.android.domain.common.model.model.AssistanceState
import app.state.Error

/** The page's error (a missing or unknown content): the assistance error with a retry of the whole load. */
@Composable
fun PdpError(modifier: Modifier, viewModel: PdpViewModel, assistanceState: AssistanceState) {
    val state by viewModel.state.collectAsState()
    // Any state that is not an Error passes a null message and code 0 to the slot.
    val error = state as? Error
    PdpAssistanceSlot(error?.value as? String, error?.code ?: 0, PaddingValues(), modifier, viewModel, assistanceState)
}
