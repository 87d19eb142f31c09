/*
 * Exposes the padding a screen's floating button is laid out with.
 */
package q2

import androidx.compose.foundation.layout.PaddingValues

interface ScreenLayoutState {
    val floatingButtonPadding: PaddingValues
}
