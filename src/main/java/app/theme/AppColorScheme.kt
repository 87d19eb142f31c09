/*
 * Defines the app's light Material 3 color scheme, mapping its primary, secondary, background and
 * error roles onto AppColor tokens.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

object AppColorScheme {

  @JvmField val lightColorScheme: ColorScheme =
    lightColorScheme(
      primary = AppColor.neutral01,
      onPrimary = AppColor.neutral07,
      secondary = AppColor.neutral07,
      onSecondary = AppColor.neutral01,
      background = AppColor.neutral06,
      onBackground = AppColor.neutral02,
      error = AppColor.alart01,
      onError = AppColor.neutral02
    )
}
