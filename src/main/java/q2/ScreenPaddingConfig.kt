/*
 * Keeps separate paddings for the back, floating and search buttons, and exposes the floating one
 * as the layout state's floatingButtonPadding.
 */
package q2

import androidx.compose.foundation.layout.PaddingValues

data class ScreenPaddingConfig(
    val backButton: PaddingValues,
    val floatingButton: PaddingValues,
    val searchButton: PaddingValues
) : ScreenLayoutState {
    override val floatingButtonPadding get() = floatingButton
}
