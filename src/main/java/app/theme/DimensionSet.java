package app.theme;

/**
 * Spacing sizes; each set bit of {@code defaultsMask} replaces the matching argument
 * with its {@link Spacing} default. The medium size is always {@link Spacing#spacingMedium}.
 */
public class DimensionSet {
    public final float extraSmall;
    public final float small;
    public final float medium;
    public final float large;
    public final float extraLarge;
    public final float extraExtraLarge;

    public DimensionSet(
            float extraSmall,
            float small,
            float large,
            float extraLarge,
            float extraExtraLarge,
            int defaultsMask
    ) {

        // Bit 4 is skipped because medium takes no argument. Bits 1, 2, 8, 0x10 and 0x20 reset
        // extraSmall, small, large, extraLarge and extraExtraLarge in that order.
        this.extraSmall = (defaultsMask & 1) != 0 ? Spacing.spacingExtraSmall : extraSmall;
        this.small = (defaultsMask & 2) != 0 ? Spacing.spacingSmall : small;
        this.medium = Spacing.spacingMedium;
        this.large = (defaultsMask & 8) != 0 ? Spacing.spacingLarge : large;
        this.extraLarge = (defaultsMask & 0x10) != 0 ? Spacing.spacingExtraLarge : extraLarge;
        // The default for this slot is spacingXXLarge (32dp), not spacingHuge.
        this.extraExtraLarge = (defaultsMask & 0x20) != 0 ? Spacing.spacingXXLarge : extraExtraLarge;
    }

}
