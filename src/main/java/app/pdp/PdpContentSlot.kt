package app.pdp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Scaffold content slot; the padding values are not applied, only [modifier] is passed on.
 */
@Composable
fun PdpContentSlot(padding: PaddingValues, modifier: Modifier) = pdpLoadingDefault(modifier)
