/*
 * Exposes the current theme values to composables through the single INSTANCE, each getter reading
 * one composition local defined in AppThemeKt. Every getter has the same shape: open a replace
 * group with its own key, start a trace event when tracing is on, consume the local, end the
 * trace, close the group and return the value. The int argument is the caller's changed-flag word
 * and goes only to tracing. getColorSchema reads LocalColors, getColors LocalAppState, getDevice
 * LocalDarkTheme, getShapes LocalDimens, getSizes LocalTypography and getTypography
 * LocalNavigationState.
 */
package app.ui.theme;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import app.theme.AppShapes2;
import app.theme.AppTypography;
import app.theme.ColorScheme;
import app.theme.DimensionSet;
import app.theme.FlagState;
import app.theme.ThemeColors;

public final class AppTheme {
    public static final AppTheme INSTANCE = new AppTheme();

    @Composable
    public final ColorScheme getColorSchema(Composer composer, final int i) {
        // The group key is the same number passed to traceEventStart below, and endReplaceGroup
        // must run before returning so the group stays balanced.
        composer.startReplaceGroup(158874543);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(158874543, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<get-colorSchema> (CalratraTheme.kt:109)");
        }
        // consume returns the value from the nearest enclosing provider of the local, or the
        // local's default when none is provided, and subscribes this call site so it recomposes
        // when that value changes.
        ColorScheme colorScheme = (ColorScheme) composer.consume(AppThemeKt.LocalColors);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colorScheme;
    }

    @Composable
    public final ThemeColors getColors(Composer composer, final int i) {
        composer.startReplaceGroup(-711038391);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-711038391, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<get-colors> (CalratraTheme.kt:105)");
        }
        // The cast only holds if the value provided for LocalAppState is a ThemeColors; any other
        // type throws ClassCastException here.
        ThemeColors themeColors = (ThemeColors) composer.consume(AppThemeKt.LocalAppState);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return themeColors;
    }

    @Composable
    public final FlagState getDevice(Composer composer, final int i) {
        composer.startReplaceGroup(-1435604125);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1435604125, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<get-device> (CalratraTheme.kt:125)");
        }
        FlagState flagState = (FlagState) composer.consume(AppThemeKt.LocalDarkTheme);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return flagState;
    }

    @Composable
    public final AppShapes2 getShapes(Composer composer, final int i) {
        composer.startReplaceGroup(-1799116600);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1799116600, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<get-shapes> (CalratraTheme.kt:117)");
        }
        // The value provided for LocalDimens must be an AppShapes2 for this cast to succeed.
        AppShapes2 appShapes = (AppShapes2) composer.consume(AppThemeKt.LocalDimens);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return appShapes;
    }

    @Composable
    public final DimensionSet getSizes(Composer composer, final int i) {
        composer.startReplaceGroup(499216605);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(499216605, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<get-sizes> (CalratraTheme.kt:121)");
        }
        // The value provided for LocalTypography must be a DimensionSet for this cast to succeed.
        DimensionSet dimensionSet = (DimensionSet) composer.consume(AppThemeKt.LocalTypography);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return dimensionSet;
    }

    @Composable
    public final AppTypography getTypography(Composer composer, final int i) {
        composer.startReplaceGroup(-1533955958);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1533955958, i, -1, "app.calratra.android.core.designsystem.CalratraTheme.<get-typography> (CalratraTheme.kt:113)");
        }
        // The value provided for LocalNavigationState must be an AppTypography for this cast to
        // succeed.
        AppTypography appTypography = (AppTypography) composer.consume(AppThemeKt.LocalNavigationState);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return appTypography;
    }
}
