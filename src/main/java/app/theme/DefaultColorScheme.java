/*
 * Adds no fields to ColorScheme, only a no-argument constructor that fills every slot and a
 * constructor that forwards all arguments.
 */
package app.theme;

/**
 * Color scheme whose no-argument form passes every {@link ColorPalette} default.
 */
public final class DefaultColorScheme extends ColorScheme {
    public DefaultColorScheme() {
        // Passes the palette colors as arguments with mask 1024 (0x400), a bit ColorScheme never
        // tests, so each slot keeps the argument given here, which is the same color its mask
        // default would give.
        super(ColorPalette.limeGreen, ColorPalette.springGreen, ColorPalette.limeGreenMedium,
                ColorPalette.royalBlueDark, ColorPalette.indigoBlueLight, ColorPalette.navyBlue,
                ColorPalette.navyBlueDark, ColorPalette.royalBlueMedium, ColorPalette.white, ColorPalette.red,
                ColorPalette.orange, ColorPalette.oliveGreen, ColorPalette.highlight,
                ColorPalette.indigoBlueMediumDark, 1024);
    }

    public DefaultColorScheme(
            long primary,
            long secondary,
            long tertiary,
            long accent,
            long surface,
            long background,
            long onPrimary,
            long onSecondary,
            long onSurface,
            long error,
            long success,
            long warning,
            long highlight,
            long divider,
            int defaultsMask
    ) {
        // Forwards all fifteen arguments unchanged, so defaultsMask keeps its ColorScheme meaning.
        super(primary, secondary, tertiary, accent, surface, background, onPrimary, onSecondary, onSurface, error,
                success, warning, highlight, divider, defaultsMask);
    }
}
