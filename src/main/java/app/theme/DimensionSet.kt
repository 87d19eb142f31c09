/*
 * Holds the spacing steps screens use, each defaulting to a Spacing constant, with getters that
 * expose them under role names. medium is a plain property, not a constructor parameter, so
 * neither a subclass nor a caller can change it. DefaultDimensionSet differs only in its
 * extraExtraLarge default.
 */
package app.theme

import androidx.compose.ui.unit.Dp

/** Kotlin form of DimensionSet.java / DefaultDimensionSet.java; medium is always 12dp. */
open class DimensionSet(
    val extraSmall: Dp = Spacing.spacingExtraSmall,
    val small: Dp = Spacing.spacingSmall,
    val large: Dp = Spacing.spacingLarge,
    val extraLarge: Dp = Spacing.spacingExtraLarge,
    val extraExtraLarge: Dp = Spacing.spacingXXLarge,
) {
    /**
     * By default this sits between small (8dp) and large (16dp).
     */
    val medium: Dp = Spacing.spacingMedium

    // Names the callers read: shrinker names (field order) and role names.
    val a get() = extraSmall
    val b get() = small
    val c get() = medium
    val d get() = large
    val e get() = extraLarge
    val f get() = extraExtraLarge
    val spaceS get() = small
    val spacingSmall get() = small
    val spacingMedium get() = medium
    val spacingLarge get() = large
    val spacingExtraLarge get() = extraLarge
    val spacing get() = medium
    /**
     * Inner and vertical spacing roles read small, while padding and the horizontal and screen
     * padding roles read large; with the defaults that is 8dp against 16dp.
     */
    val contentSpacing get() = small
    val itemSpacing get() = small
    val paddingVertical get() = small
    val verticalPadding get() = small
    val padding get() = large
    val paddingHorizontal get() = large
    val horizontalPadding get() = large
    val screenPadding get() = large
    val edgePadding get() = large
    val sectionSpacing get() = extraLarge
    val titleTopPadding get() = extraLarge
    /**
     * iconSize shares extraLarge (24dp by default) with the section spacing; iconButtonSize takes
     * extraExtraLarge, which is 32dp here but 48dp in DefaultDimensionSet.
     */
    val iconSize get() = extraLarge
    val iconButtonSize get() = extraExtraLarge
}

/**
 * Same parameters as the base, except that extraExtraLarge defaults to spacingHuge (48dp) instead
 * of spacingXXLarge (32dp), so f and iconButtonSize differ between the two classes.
 */
class DefaultDimensionSet(
    extraSmall: Dp = Spacing.spacingExtraSmall,
    small: Dp = Spacing.spacingSmall,
    large: Dp = Spacing.spacingLarge,
    extraLarge: Dp = Spacing.spacingExtraLarge,
    extraExtraLarge: Dp = Spacing.spacingHuge,
) : DimensionSet(extraSmall, small, large, extraLarge, extraExtraLarge)
