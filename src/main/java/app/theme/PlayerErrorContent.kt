/*
 * Builds the app's Material 3 typography. It starts from the library's default Typography and
 * copies each of its fifteen text styles with the font family swapped for one loaded from a raw
 * resource. Sizes, weights and line heights stay the library defaults, and only the family
 * changes.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.calratra.android.R

/** The app's Material typography, every style set in the Iran Sans font. */
object PlayerErrorContent {
    /**
     * Only one Font is registered, so every style, whatever its weight, draws from this same file.
     */
    val fontFamily = FontFamily(Font(R.raw.iran_sans_regular))

    @JvmField val typography: Typography = Typography().let { t ->
        Typography(
            displayLarge = t.displayLarge.copy(fontFamily = fontFamily),
            displayMedium = t.displayMedium.copy(fontFamily = fontFamily),
            displaySmall = t.displaySmall.copy(fontFamily = fontFamily),
            headlineLarge = t.headlineLarge.copy(fontFamily = fontFamily),
            headlineMedium = t.headlineMedium.copy(fontFamily = fontFamily),
            headlineSmall = t.headlineSmall.copy(fontFamily = fontFamily),
            titleLarge = t.titleLarge.copy(fontFamily = fontFamily),
            titleMedium = t.titleMedium.copy(fontFamily = fontFamily),
            titleSmall = t.titleSmall.copy(fontFamily = fontFamily),
            bodyLarge = t.bodyLarge.copy(fontFamily = fontFamily),
            bodyMedium = t.bodyMedium.copy(fontFamily = fontFamily),
            bodySmall = t.bodySmall.copy(fontFamily = fontFamily),
            labelLarge = t.labelLarge.copy(fontFamily = fontFamily),
            labelMedium = t.labelMedium.copy(fontFamily = fontFamily),
            labelSmall = t.labelSmall.copy(fontFamily = fontFamily),
        )
    }
}
