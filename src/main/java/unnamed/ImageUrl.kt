/*
 * Remote image media with a display size; tint defaults to Color.Unspecified.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal data class ImageUrl(val url: String, val size: Dp, val tint: Color = Color.Unspecified): DialogMediaContent()
