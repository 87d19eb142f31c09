/*
 * Holds fourteen packed colors for a theme, with each slot chosen between a constructor argument
 * and a fixed ColorPalette default by testing one bit of defaultsMask. The bits do not run one per
 * field in order. 0x2, 0x20, 0x40 and 0x100 only read ColorPalette.reserved, several bits are
 * never tested, and the later slots use bits from 0x1000 upward.
 */
package app.theme;

/**
 * Set of fourteen colors. Each set bit of {@code defaultsMask} replaces the matching
 * argument with its {@link ColorPalette} default; some bits stand for slots that
 * only read {@link ColorPalette#reserved} and store nothing.
 */
public class ColorScheme {
    public final long primary;

    public final long secondary;

    public final long tertiary;

    public final long accent;

    public final long surface;

    public final long background;

    public final long onPrimary;

    public final long onSecondary;

    public final long onSurface;

    public final long error;

    public final long success;

    public final long warning;

    public final long highlight;

    public final long divider;

    /**
     * Example: defaultsMask 0x8001 sets primary to ColorPalette.limeGreen and error to
     * ColorPalette.red and keeps the other twelve arguments; a mask of 0 keeps all fourteen.
     */
    public ColorScheme(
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
        this.primary = (defaultsMask & 1) != 0 ? ColorPalette.limeGreen : primary;
        if ((defaultsMask & 2) != 0) {
            int ignored = ColorPalette.reserved;
        }
        this.secondary = (defaultsMask & 4) != 0 ? ColorPalette.springGreen : secondary;
        this.tertiary = (defaultsMask & 8) != 0 ? ColorPalette.limeGreenMedium : tertiary;
        this.accent = (defaultsMask & 0x10) != 0 ? ColorPalette.royalBlueDark : accent;
        if ((defaultsMask & 0x20) != 0) {
            int ignored = ColorPalette.reserved;
        }
        if ((defaultsMask & 0x40) != 0) {
            int ignored = ColorPalette.reserved;
        }
        this.surface = (defaultsMask & 0x80) != 0 ? ColorPalette.indigoBlueLight : surface;
        if ((defaultsMask & 0x100) != 0) {
            int ignored = ColorPalette.reserved;
        }
        this.background = (defaultsMask & 0x200) != 0 ? ColorPalette.navyBlue : background;
        // This read runs whatever the mask holds, and no bit between 0x200 and 0x1000 is tested,
        // so bits 0x400 and 0x800 change nothing.
        int ignored = ColorPalette.reserved;
        this.onPrimary = (defaultsMask & 0x1000) != 0 ? ColorPalette.navyBlueDark : onPrimary;
        this.onSecondary = (defaultsMask & 0x2000) != 0 ? ColorPalette.royalBlueMedium : onSecondary;
        this.onSurface = (defaultsMask & 0x4000) != 0 ? ColorPalette.white : onSurface;
        this.error = (defaultsMask & 0x8000) != 0 ? ColorPalette.red : error;
        // success is tested at 0x20000, skipping 0x10000; warning likewise skips 0x40000, and
        // highlight skips 0x100000 and 0x200000.
        this.success = (defaultsMask & 0x20000) != 0 ? ColorPalette.orange : success;
        this.warning = (defaultsMask & 0x80000) != 0 ? ColorPalette.oliveGreen : warning;
        this.highlight = (defaultsMask & 0x400000) != 0 ? ColorPalette.highlight : highlight;
        this.divider = (defaultsMask & 0x800000) != 0 ? ColorPalette.indigoBlueMediumDark : divider;
    }
}
