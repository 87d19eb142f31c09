/*
 * Adds to DimensionSet a no-argument constructor that supplies fixed Spacing values.
 */
package app.theme;

public final class DefaultDimensionSet extends DimensionSet {
    public DefaultDimensionSet() {
        // DimensionSet tests no bit that mask 4 sets, so each argument is kept and extraExtraLarge
        // takes spacingHuge (48dp).
        super(Spacing.spacingExtraSmall, Spacing.spacingSmall, Spacing.spacingLarge, Spacing.spacingExtraLarge,
                Spacing.spacingHuge, 4);
    }

    public DefaultDimensionSet(
            float extraSmall,
            float small,
            float large,
            float extraLarge,
            float extraExtraLarge,
            int defaultsMask
    ) {
        super(extraSmall, small, large, extraLarge, extraExtraLarge, defaultsMask);

    }
}
