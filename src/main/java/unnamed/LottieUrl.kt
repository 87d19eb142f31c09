/*
 * Lottie animation media from a URL, shown at a given size.
 */
package unnamed

import androidx.compose.ui.unit.Dp

internal data class LottieUrl(val url: String, val size: Dp): DialogMediaContent()
