package app.theme;

import androidx.compose.ui.unit.Dp;

/**
 * Spacing scale in dp.
 */
public abstract class Spacing {

    /** Extra-small spacing (4dp) */
    public static final float spacingExtraSmall  =Dp.constructor_impl(4);

    /** Small spacing (8dp) */
    public static final float spacingSmall =Dp.constructor_impl(8);

    /** Medium spacing (12dp) */
    public static final float spacingMedium  =Dp.constructor_impl(12);

    /** Large spacing (16dp) */
    public static final float spacingLarge  =Dp.constructor_impl(16);

    /** Extra-large spacing (24dp) */
    public static final float spacingExtraLarge  =Dp.constructor_impl(24);

    /** Double-extra-large spacing (32dp) */
    public static final float spacingXXLarge  =Dp.constructor_impl(32);

    /** Triple-extra-large spacing (40dp) */
    public static final float spacingXXXLarge  =Dp.constructor_impl(40);

    /** Huge spacing (48dp) */
    public static final float spacingHuge  =Dp.constructor_impl(48);

    /** Massive spacing (64dp) */
    public static final float spacingMassive  =Dp.constructor_impl(64);


}
