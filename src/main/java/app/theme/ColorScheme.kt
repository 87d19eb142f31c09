/*
 * Groups the colour roles a screen needs, each defaulting to a ColorPalette entry, with getters
 * that expose the same fields under extra names. Because the class is open and every parameter has
 * a default, DefaultColorScheme is the unchanged set, and a subclass can override any role by
 * name.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Kotlin form of ColorScheme.java / DefaultColorScheme.java (Kotlin callers need Color members). */
open class ColorScheme(
    val primary: Color = ColorPalette.limeGreen,
    val secondary: Color = ColorPalette.springGreen,
    val tertiary: Color = ColorPalette.limeGreenMedium,
    val accent: Color = ColorPalette.royalBlueDark,
    val surface: Color = ColorPalette.indigoBlueLight,
    val background: Color = ColorPalette.navyBlue,
    val onPrimary: Color = ColorPalette.navyBlueDark,
    val onSecondary: Color = ColorPalette.royalBlueMedium,
    val onSurface: Color = ColorPalette.white,
    val error: Color = ColorPalette.red,
    val success: Color = ColorPalette.orange,
    val warning: Color = ColorPalette.oliveGreen,
    val highlight: Color = ColorPalette.highlight,
    val divider: Color = ColorPalette.indigoBlueMediumDark,
) {
    // Names the callers read: shrinker names (field order) and role names.
    val a get() = primary
    /**
     * Returns accent, which defaults to royalBlueDark rather than the royalBlue that
     * CalratraColors uses as accent.
     */
    val d get() = accent
    val i get() = onSurface
    val j get() = error
    val k get() = success
    val l get() = warning
    val m get() = highlight
    val n get() = divider
    /**
     * outline, stroke, scrollBar, grey3 and n all read divider, so one argument sets every
     * border-like role.
     */
    val outline get() = divider
    val stroke get() = divider
    val scrollBar get() = divider
    val grey3 get() = divider
    /**
     * The container, skeleton and image background roles all follow surface.
     */
    val primaryContainer get() = surface
    val containerColor get() = surface
    val skeleton get() = surface
    val skeletonColor get() = surface
    val imageBackground get() = surface
    /**
     * Text and icon roles follow onSurface, except secondaryText, which reads onSecondary.
     */
    val textPrimary get() = onSurface
    val primaryText get() = onSurface
    val icon get() = onSurface
    val secondaryText get() = onSecondary
}

/**
 * Passes no arguments, so every role takes its default.
 */
class DefaultColorScheme : ColorScheme()
