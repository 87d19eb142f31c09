/*
 * Gives a few palette colours role names: neutral tones and an alert red.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AppColor {
    val neutral01 = ColorPalette.limeGreen
    val neutral02 = ColorPalette.white
    val neutral06 = ColorPalette.navyBlue
    val neutral07 = ColorPalette.navyBlueDark
    val alart01: Color = ColorPalette.red
}
