package app.theme

import androidx.compose.ui.unit.dp

/** Kotlin form of Spacing.java: spacing scale in dp. */
object Spacing {
    /**
     * All values are multiples of 4dp; the DimensionSet defaults read them, so a change here
     * reaches every set.
     */
    val spacingExtraSmall = 4.dp
    val spacingSmall = 8.dp
    val spacingMedium = 12.dp
    val spacingLarge = 16.dp
    val spacingExtraLarge = 24.dp
    val spacingXXLarge = 32.dp
    val spacingXXXLarge = 40.dp
    val spacingHuge = 48.dp
    val spacingMassive = 64.dp
}
