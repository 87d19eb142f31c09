/*
 * Builds the app theme. CalratraTheme keeps a colour scheme, a DimensionSet and a FlagState in
 * remembered state and updates them from its parameters in launched effects. It provides them,
 * with fresh CalratraColors, AppTypography and AppShapes2 values, through static composition
 * locals inside a MaterialTheme. AppTheme reads those locals back for composables below. A
 * composable outside CalratraTheme still gets a value from each local's default lambda, which
 * builds a new default object.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.ColorScheme
import app.theme.DefaultColorScheme
import app.theme.DefaultDimensionSet
import app.theme.DimensionSet
import app.theme.FlagState
import app.theme.CalratraColors
import app.theme.AppColorScheme
import app.theme.AppShapes2
import app.theme.AppTypography
import app.theme.PlayerErrorContent
import app.theme.ToggleState

/**
 * A static local recomposes the whole subtree under its provider when the provided value changes,
 * not just the composables that read it. The lambda is the fallback when no provider sits above.
 */
val LocalAppState: ProvidableCompositionLocal<CalratraColors> =
    staticCompositionLocalOf({ CalratraColors() })

val LocalColors: ProvidableCompositionLocal<ColorScheme> =
    staticCompositionLocalOf({ ColorScheme() })

val LocalNavigationState: ProvidableCompositionLocal<AppTypography> =
    staticCompositionLocalOf({ AppTypography() })

val LocalDimens: ProvidableCompositionLocal<AppShapes2> =
    staticCompositionLocalOf({ AppShapes2() })

val LocalTypography: ProvidableCompositionLocal<DimensionSet> =
    staticCompositionLocalOf({ DimensionSet() })

val LocalDarkTheme: ProvidableCompositionLocal<FlagState> =
    staticCompositionLocalOf(
        { FlagState(false) }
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
    // remember keeps the same state holder across recompositions, so the effects below update it
    // in place. The initial value is what the first frame shows, because effects run after
    // composition.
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

    // Runs again only when highlight changes. For example, true assigns ColorScheme() and false
    // assigns DefaultColorScheme(). The state write recomposes this function, so the new scheme is
    // provided.
    LaunchedEffect(highlight) {
        colorScheme.value = if (highlight) ColorScheme() else DefaultColorScheme()
    }

    // Keyed on darkTheme. Each change assigns a new DefaultDimensionSet and wraps the flag in a
    // FlagState, which replaces the initial ToggleState(false).
    LaunchedEffect(darkTheme) {
        scaffoldState.value = DefaultDimensionSet()
        flagState.value = FlagState(darkTheme)
    }

    // CalratraColors, AppTypography and AppShapes2 are built anew on every recomposition of this
    // function.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalAppState provides CalratraColors(),
        LocalColors provides colorScheme.value,
        LocalNavigationState provides AppTypography(),
        LocalDimens provides AppShapes2(),
        LocalTypography provides scaffoldState.value,
        LocalDarkTheme provides flagState.value,
    ) {
        // Text without its own colour is drawn in the theme's text colour, readable on the dark window.
        MaterialTheme(AppColorScheme.lightColorScheme, typography = PlayerErrorContent.typography) {
            CompositionLocalProvider(LocalContentColor provides CalratraColors().b, content = content)
        }
    }
}

/** The theme values provided nearest above the calling composable. */
object AppTheme {
    val colors: CalratraColors
        @Composable @ReadOnlyComposable get() = LocalAppState.current
    val colorSchema: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalNavigationState.current
    val shapes: AppShapes2
        @Composable @ReadOnlyComposable get() = LocalDimens.current
    val sizes: DimensionSet
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val device: FlagState
        @Composable @ReadOnlyComposable get() = LocalDarkTheme.current
}
