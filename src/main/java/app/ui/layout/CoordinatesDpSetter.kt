/*
 * Layout callback that writes a measured size into dpState, converting pixels to Dp with the given
 * density: mode 0 stores the height, and every other mode, negative ones included, stores the
 * width.
 */
package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import extensions.ZpxToDp as pxToDp

class CoordinatesDpSetter(val density: Density, val dpState: MutableState<Dp>, val mode: Int) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (mode) {
            0 -> {
                dpState.value = pxToDp(coordinates.size.height, density)
            }
            else -> {
                dpState.value = pxToDp(coordinates.size.width, density)
            }
        }
    }
}
