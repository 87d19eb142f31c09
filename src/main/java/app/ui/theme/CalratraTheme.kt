@file:Suppress("UNCHECKED_CAST")

package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.factory.ProviderFactory
import app.theme.ColorScheme
import app.theme.DefaultColorScheme
import app.theme.DefaultDimensionSet
import app.theme.DimensionSet
import app.theme.FlagState
import app.theme.CalratraColors
import app.theme.NavigationState
import app.theme.ScaffoldState
import app.theme.ToggleState

/**
 * Static locals trigger a full recomposition of readers when their value changes; the factories
 * supply the value used when no provider is present.
 */
val LocalAppState: ProvidableCompositionLocal<CalratraColors> =
    staticCompositionLocalOf(ProviderFactory(29) as () -> CalratraColors)

val LocalColors: ProvidableCompositionLocal<ColorScheme> =
    staticCompositionLocalOf(StateProviderFactory(0) as () -> ColorScheme)

val LocalNavigationState: ProvidableCompositionLocal<NavigationState> =
    staticCompositionLocalOf(StateProviderFactory(1) as () -> NavigationState)

val LocalDimens: ProvidableCompositionLocal<ScaffoldState> =
    staticCompositionLocalOf(StateProviderFactory(2) as () -> ScaffoldState)

val LocalTypography: ProvidableCompositionLocal<DimensionSet> =
    staticCompositionLocalOf(StateProviderFactory(3) as () -> DimensionSet)

val LocalDarkTheme: ProvidableCompositionLocal<FlagState> =
    staticCompositionLocalOf(
        StateProviderFactory(4) as () -> FlagState
    )

/**
 * Provides the app's theme values to [content], with a right-to-left layout direction.
 */
@Composable
fun CalratraTheme(
    darkTheme: Boolean = false,
    highlight: Boolean = false,
    content: @Composable () -> Unit
) {
    // remember keeps each state across recompositions, so values are only replaced inside the
    // effects below.
    val colorScheme = remember {
        mutableStateOf<ColorScheme>(DefaultColorScheme())
    }

    val scaffoldState = remember {
        mutableStateOf<DimensionSet>(
            DefaultDimensionSet()
        )
    }

    val flagState = remember {
        mutableStateOf<FlagState>(ToggleState(false))
    }

    // Runs again only when highlight changes and swaps the color scheme after the first frame, so
    // the first frame always uses DefaultColorScheme.
    LaunchedEffect(highlight) {
        colorScheme.value = if (highlight) ColorScheme() else DefaultColorScheme()
    }

    // Until this effect runs, flagState holds ToggleState(false) whatever darkTheme is.
    LaunchedEffect(darkTheme) {
        scaffoldState.value = DefaultDimensionSet()
        flagState.value = FlagState(darkTheme)
    }

    // Every value is provided explicitly here, so the default factories, including ones that
    // throw, are never reached inside content.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalAppState provides CalratraColors(),
        LocalColors provides colorScheme.value,
        LocalNavigationState provides NavigationState(),
        LocalDimens provides ScaffoldState(),
        LocalTypography provides scaffoldState.value,
        LocalDarkTheme provides flagState.value,
    ) {
        content()
    }
}
