/*
 * Holds the fifteen Material 3 text style slots, each defaulting to the matching style from
 * PlayerErrorContent.typography, and adds extra names as getters that read those slots. Because
 * the aliases read the current slots, copy(bodyMedium = x) also changes k, body, bodyStyle,
 * baseStyle and defaultText.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class AppTypography(
  val displayLarge: TextStyle = PlayerErrorContent.typography.displayLarge,
  val displayMedium: TextStyle = PlayerErrorContent.typography.displayMedium,
  val displaySmall: TextStyle = PlayerErrorContent.typography.displaySmall,
  val headlineLarge: TextStyle = PlayerErrorContent.typography.headlineLarge,
  val headlineMedium: TextStyle = PlayerErrorContent.typography.headlineMedium,
  val headlineSmall: TextStyle = PlayerErrorContent.typography.headlineSmall,
  val titleLarge: TextStyle = PlayerErrorContent.typography.titleLarge,
  val titleMedium: TextStyle = PlayerErrorContent.typography.titleMedium,
  val titleSmall: TextStyle = PlayerErrorContent.typography.titleSmall,
  val bodyLarge: TextStyle = PlayerErrorContent.typography.bodyLarge,
  val bodyMedium: TextStyle = PlayerErrorContent.typography.bodyMedium,
  val bodySmall: TextStyle = PlayerErrorContent.typography.bodySmall,
  val labelLarge: TextStyle = PlayerErrorContent.typography.labelLarge,
  val labelMedium: TextStyle = PlayerErrorContent.typography.labelMedium,
  val labelSmall: TextStyle = PlayerErrorContent.typography.labelSmall
) {
    // Names the callers read: shrinker names (field order) and role names.
    val j get() = bodyLarge
    val k get() = bodyMedium
    val l get() = bodySmall
    val body get() = bodyMedium
    val bodyStyle get() = bodyMedium
    val baseStyle get() = bodyMedium
    val defaultText get() = bodyMedium
    /**
     * Input text uses bodyLarge, one size above the body aliases, which read bodyMedium.
     */
    val input get() = bodyLarge
    val button get() = labelLarge
    /**
     * title and titleStyle read different slots, titleMedium and titleLarge.
     */
    val title get() = titleMedium
    val titleStyle get() = titleLarge
    val subtitle get() = titleSmall
    /**
     * heading and headline also differ, headlineSmall against headlineMedium.
     */
    val heading get() = headlineSmall
    val headline get() = headlineMedium
    /**
     * otpDigit shares headlineMedium with headline, so a copy that changes that slot changes both.
     */
    val otpDigit get() = headlineMedium
}
