/*
 * Bundles the palette as an immutable data class, with each parameter defaulting to its
 * ColorPalette entry, so a theme can override single colours. indigoBlueBrand defaults to the
 * indigoBlueVeryDark argument only at construction, and copy keeps its old value. The getters
 * below are computed on each read and are not part of equals, hashCode or copy.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Kotlin form of CalratraColors.java (Kotlin callers need Color-typed members). */
data class CalratraColors(
    val black: Color = ColorPalette.black,
    val white: Color = ColorPalette.white,
    val avyBlue: Color = ColorPalette.avyBlue,
    val royalBlue: Color = ColorPalette.royalBlue,
    val royalBlueMedium: Color = ColorPalette.royalBlueMedium,
    val royalBlueDark: Color = ColorPalette.royalBlueDark,
    val royalBlueDeep: Color = ColorPalette.royalBlueDeep,
    val navyBlueDeep: Color = ColorPalette.navyBlueDeep,
    val navyDarkBlueDeep: Color = ColorPalette.navyDarkBlueDeep,
    val navyBlue: Color = ColorPalette.navyBlue,
    val navyBlueMedium: Color = ColorPalette.navyBlueMedium,
    val navyBlueVeryLight: Color = ColorPalette.navyBlueVeryLight,
    val navyDarkBlueMedium: Color = ColorPalette.navyDarkBlueMedium,
    val navyBlueDark: Color = ColorPalette.navyBlueDark,
    val navyBlueGrey: Color = ColorPalette.navyBlueGrey,
    val indigoBlueLight: Color = ColorPalette.indigoBlueLight,
    val indigoBlueVeryLight: Color = ColorPalette.indigoBlueVeryLight,
    val indigoBlueDark: Color = ColorPalette.indigoBlueDark,
    val indigoBlueMediumDark: Color = ColorPalette.indigoBlueMediumDark,
    val indigoBlueVeryDark: Color = ColorPalette.indigoBlueVeryDark,
    val indigoBlueBrand: Color = indigoBlueVeryDark,
    val midnightBlue: Color = ColorPalette.midnightBlue,
    val limeGreen: Color = ColorPalette.limeGreen,
    val oliveGreen: Color = ColorPalette.oliveGreen,
    val limeGreenMedium: Color = ColorPalette.limeGreenMedium,
    val springGreen: Color = ColorPalette.springGreen,
    val grey: Color = ColorPalette.grey,
    val blueGray: Color = ColorPalette.blueGray,
    val lightGrey: Color = ColorPalette.lightGrey,
    val extraLightGrey: Color = ColorPalette.extraLightGrey,
    val extraXLightGrey: Color = ColorPalette.extraXLightGrey,
    val orange: Color = ColorPalette.orange,
    val yellowLight: Color = ColorPalette.yellowLight,
    val goldenYellow: Color = ColorPalette.goldenYellow,
    val red: Color = ColorPalette.red,
) {
    // Names the callers read: shrinker names (field order) and role names.
    val b get() = white
    // Like every getter here, this is computed on each read, so it follows a copy with a changed
    // navyDarkBlueDeep.
    val i get() = navyDarkBlueDeep
    val n get() = navyBlueDark
    val w get() = limeGreen
    val G get() = yellowLight
    // Role names start here; primary, badgeBackground, buttonBackground, indicator,
    // loadingIndicator, progress and waveform all resolve to limeGreen, so changing limeGreen
    // recolours each of them.
    val primary get() = limeGreen
    val accent get() = royalBlue
    val background get() = navyBlue
    val surface get() = indigoBlueLight
    val secondarySurface get() = indigoBlueDark
    val widgetBackground get() = navyBlueMedium
    // onBackground through textPrimary, plus icon and iconTint, read white, the same field that b
    // reads.
    val onBackground get() = white
    val onSurface get() = white
    val content get() = white
    val foreground get() = white
    val primaryContent get() = white
    val primaryText get() = white
    val textPrimary get() = white
    // Secondary and disabled text share lightGrey, while the disabled background uses grey, the
    // same field as track.
    val secondaryText get() = lightGrey
    val disabledText get() = lightGrey
    val disabledBackground get() = grey
    val icon get() = white
    val iconTint get() = white
    val border get() = indigoBlueMediumDark
    val borderColor get() = indigoBlueMediumDark
    val badgeBackground get() = limeGreen
    // onBadge and buttonText use navyBlueDark, the colour n returns, and sit on the limeGreen
    // badge and button backgrounds.
    val onBadge get() = navyBlueDark
    val buttonBackground get() = limeGreen
    val buttonText get() = navyBlueDark
    // The gradient runs from royalBlueDeep to navyBlueDeep; neither end is tied to background,
    // which is navyBlue.
    val gradientStart get() = royalBlueDeep
    val gradientEnd get() = navyBlueDeep
    val indicator get() = limeGreen
    val loadingIndicator get() = limeGreen
    val progress get() = limeGreen
    val waveform get() = limeGreen
    val neonColor get() = springGreen
    val scrollbar get() = lightGrey
    val track get() = grey
    // The shimmer base matches surface (indigoBlueLight), with indigoBlueVeryLight as its
    // highlight.
    val shimmerBase get() = indigoBlueLight
    val shimmerHighlight get() = indigoBlueVeryLight
}
