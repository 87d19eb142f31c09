/*
 * Gathers the app's named colors into one immutable value object: the constructor copies entries
 * from the static ColorPalette constants into public final long fields, so callers read colors as
 * instance fields. Each field holds a Compose Color in its packed long form, which is why equals,
 * hashCode and toString call Color's static helpers (equals_impl0, hashCode_impl, toString_impl)
 * rather than methods on a boxed Color. The constructor and all three methods walk the same 35
 * fields in declaration order. A new field therefore needs a matching step in the constructor,
 * equals, hashCode and toString.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;

import compose.ComposeNodeHelper;
import svg.parse.SvgParseHelpers;

/**
 * Full named color set; every entry takes the {@link ColorPalette} color of the same name.
 */
public final class CalratraColors {
    /**
     * Like every field below, this holds a packed Color long that is set once in the constructor
     * and can never change, since the field is final.
     */
    public final long black;
    public final long white;
    /**
     * The name avyBlue is also used as the label in toString, so the output reads "avyBlue=...";
     * renaming the field means changing the constructor, equals, hashCode and toString as well.
     */
    public final long avyBlue;
    public final long royalBlue;
    public final long royalBlueMedium;
    public final long royalBlueDark;
    public final long royalBlueDeep;
    public final long navyBlueDeep;
    public final long navyDarkBlueDeep;
    public final long navyBlue;
    public final long navyBlueMedium;
    public final long navyBlueVeryLight;
    public final long navyDarkBlueMedium;
    public final long navyBlueDark;
    public final long navyBlueGrey;
    public final long indigoBlueLight;
    public final long indigoBlueVeryLight;
    public final long indigoBlueDark;
    public final long indigoBlueMediumDark;
    public final long indigoBlueVeryDark;
    /**
     * Set from indigoBlueVeryDark rather than from a ColorPalette constant of its own name, so in
     * every instance the two fields hold the same value.
     */
    public final long indigoBlueBrand;
    public final long midnightBlue;
    public final long limeGreen;
    public final long oliveGreen;
    public final long limeGreenMedium;
    public final long springGreen;
    public final long grey;
    public final long blueGray;
    public final long lightGrey;
    public final long extraLightGrey;
    public final long extraXLightGrey;
    public final long orange;
    public final long yellowLight;
    public final long goldenYellow;
    /**
     * Last field in declaration order: equals checks it last, hashCode adds its hash without
     * multiplying it by 31, and toString closes the output with it.
     */
    public final long red;

    /**
     * Takes no arguments; each value is read from the static ColorPalette fields at construction
     * time, so an instance reflects whatever those fields hold when it is built.
     */
    public CalratraColors() {
        this.black = ColorPalette.black;
        this.white = ColorPalette.white;
        this.avyBlue = ColorPalette.avyBlue;
        this.royalBlue = ColorPalette.royalBlue;
        this.royalBlueMedium = ColorPalette.royalBlueMedium;
        this.royalBlueDark = ColorPalette.royalBlueDark;
        this.royalBlueDeep = ColorPalette.royalBlueDeep;
        this.navyBlueDeep = ColorPalette.navyBlueDeep;
        this.navyDarkBlueDeep = ColorPalette.navyDarkBlueDeep;
        this.navyBlue = ColorPalette.navyBlue;
        this.navyBlueMedium = ColorPalette.navyBlueMedium;
        this.navyBlueVeryLight = ColorPalette.navyBlueVeryLight;
        this.navyDarkBlueMedium = ColorPalette.navyDarkBlueMedium;
        this.navyBlueDark = ColorPalette.navyBlueDark;
        this.navyBlueGrey = ColorPalette.navyBlueGrey;
        this.indigoBlueLight = ColorPalette.indigoBlueLight;
        this.indigoBlueVeryLight = ColorPalette.indigoBlueVeryLight;
        this.indigoBlueDark = ColorPalette.indigoBlueDark;
        this.indigoBlueMediumDark = ColorPalette.indigoBlueMediumDark;
        // indigoBlueVeryDark has to be assigned before the brand entry, which reads it through
        // this on the next statement.
        this.indigoBlueVeryDark = ColorPalette.indigoBlueVeryDark;
        // The brand entry reuses the very dark indigo.
        this.indigoBlueBrand = this.indigoBlueVeryDark;
        this.midnightBlue = ColorPalette.midnightBlue;
        this.limeGreen = ColorPalette.limeGreen;
        this.oliveGreen = ColorPalette.oliveGreen;
        this.limeGreenMedium = ColorPalette.limeGreenMedium;
        this.springGreen = ColorPalette.springGreen;
        this.grey = ColorPalette.grey;
        this.blueGray = ColorPalette.blueGray;
        this.lightGrey = ColorPalette.lightGrey;
        this.extraLightGrey = ColorPalette.extraLightGrey;
        this.extraXLightGrey = ColorPalette.extraXLightGrey;
        this.orange = ColorPalette.orange;
        this.yellowLight = ColorPalette.yellowLight;
        this.goldenYellow = ColorPalette.goldenYellow;
        // Each of the 35 final fields is assigned exactly once in this constructor, as Java
        // requires for final fields; a new field must be assigned here too.
        this.red = ColorPalette.red;
    }

    /**
     * Colors are compared one field at a time through Color.equals_impl0, stopping at the first
     * mismatch. Only CalratraColors or a subclass can match; null fails the instanceof test and
     * returns false.
     */
    @Override
    public final boolean equals(Object o) {
        // Identity shortcut: the same instance is equal to itself without comparing any field.
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalratraColors)) {
            return false;
        }
        // The cast cannot fail, because the instanceof check above has already returned false for
        // anything that is not a CalratraColors.
        CalratraColors other = (CalratraColors) o;
        // Color.equals_impl0 takes both packed longs directly, so this comparison creates no Color
        // objects.
        if (!Color.equals_impl0(black, other.black)) {
            return false;
        }
        if (!Color.equals_impl0(white, other.white)) {
            return false;
        }
        if (!Color.equals_impl0(avyBlue, other.avyBlue)) {
            return false;
        }
        if (!Color.equals_impl0(royalBlue, other.royalBlue)) {
            return false;
        }
        if (!Color.equals_impl0(royalBlueMedium, other.royalBlueMedium)) {
            return false;
        }
        if (!Color.equals_impl0(royalBlueDark, other.royalBlueDark)) {
            return false;
        }
        if (!Color.equals_impl0(royalBlueDeep, other.royalBlueDeep)) {
            return false;
        }
        if (!Color.equals_impl0(navyBlueDeep, other.navyBlueDeep)) {
            return false;
        }
        if (!Color.equals_impl0(navyDarkBlueDeep, other.navyDarkBlueDeep)) {
            return false;
        }
        if (!Color.equals_impl0(navyBlue, other.navyBlue)) {
            return false;
        }
        if (!Color.equals_impl0(navyBlueMedium, other.navyBlueMedium)) {
            return false;
        }
        if (!Color.equals_impl0(navyBlueVeryLight, other.navyBlueVeryLight)) {
            return false;
        }
        if (!Color.equals_impl0(navyDarkBlueMedium, other.navyDarkBlueMedium)) {
            return false;
        }
        if (!Color.equals_impl0(navyBlueDark, other.navyBlueDark)) {
            return false;
        }
        if (!Color.equals_impl0(navyBlueGrey, other.navyBlueGrey)) {
            return false;
        }
        if (!Color.equals_impl0(indigoBlueLight, other.indigoBlueLight)) {
            return false;
        }
        if (!Color.equals_impl0(indigoBlueVeryLight, other.indigoBlueVeryLight)) {
            return false;
        }
        if (!Color.equals_impl0(indigoBlueDark, other.indigoBlueDark)) {
            return false;
        }
        if (!Color.equals_impl0(indigoBlueMediumDark, other.indigoBlueMediumDark)) {
            return false;
        }
        if (!Color.equals_impl0(indigoBlueVeryDark, other.indigoBlueVeryDark)) {
            return false;
        }
        // Both instances set this field equal to their indigoBlueVeryDark, so this check always
        // gives the same result as the check just above it.
        if (!Color.equals_impl0(indigoBlueBrand, other.indigoBlueBrand)) {
            return false;
        }
        if (!Color.equals_impl0(midnightBlue, other.midnightBlue)) {
            return false;
        }
        if (!Color.equals_impl0(limeGreen, other.limeGreen)) {
            return false;
        }
        if (!Color.equals_impl0(oliveGreen, other.oliveGreen)) {
            return false;
        }
        if (!Color.equals_impl0(limeGreenMedium, other.limeGreenMedium)) {
            return false;
        }
        if (!Color.equals_impl0(springGreen, other.springGreen)) {
            return false;
        }
        if (!Color.equals_impl0(grey, other.grey)) {
            return false;
        }
        if (!Color.equals_impl0(blueGray, other.blueGray)) {
            return false;
        }
        if (!Color.equals_impl0(lightGrey, other.lightGrey)) {
            return false;
        }
        if (!Color.equals_impl0(extraLightGrey, other.extraLightGrey)) {
            return false;
        }
        if (!Color.equals_impl0(extraXLightGrey, other.extraXLightGrey)) {
            return false;
        }
        if (!Color.equals_impl0(orange, other.orange)) {
            return false;
        }
        if (!Color.equals_impl0(yellowLight, other.yellowLight)) {
            return false;
        }
        if (!Color.equals_impl0(goldenYellow, other.goldenYellow)) {
            return false;
        }
        if (!Color.equals_impl0(red, other.red)) {
            return false;
        }
        // Reached only when all 35 pairs of colors have matched.
        return true;
    }

    /**
     * The running result is seeded from black and finished with red; each field in between is
     * passed to a_2.g together with the running result and 31, in declaration order.
     */
    @Override
    public final int hashCode() {
        // black seeds the result: if its hash is h, the result starts at 31 * h, for example 31
        // when h is 1, with int overflow wrapping as usual.
        int result = Color.hashCode_impl(black) * 31;
        result = androidx.compose.animation.a_2.g(white, result, 31);
        result = androidx.compose.animation.a_2.g(avyBlue, result, 31);
        result = androidx.compose.animation.a_2.g(royalBlue, result, 31);
        result = androidx.compose.animation.a_2.g(royalBlueMedium, result, 31);
        result = androidx.compose.animation.a_2.g(royalBlueDark, result, 31);
        result = androidx.compose.animation.a_2.g(royalBlueDeep, result, 31);
        result = androidx.compose.animation.a_2.g(navyBlueDeep, result, 31);
        result = androidx.compose.animation.a_2.g(navyDarkBlueDeep, result, 31);
        result = androidx.compose.animation.a_2.g(navyBlue, result, 31);
        result = androidx.compose.animation.a_2.g(navyBlueMedium, result, 31);
        result = androidx.compose.animation.a_2.g(navyBlueVeryLight, result, 31);
        result = androidx.compose.animation.a_2.g(navyDarkBlueMedium, result, 31);
        result = androidx.compose.animation.a_2.g(navyBlueDark, result, 31);
        result = androidx.compose.animation.a_2.g(navyBlueGrey, result, 31);
        result = androidx.compose.animation.a_2.g(indigoBlueLight, result, 31);
        result = androidx.compose.animation.a_2.g(indigoBlueVeryLight, result, 31);
        result = androidx.compose.animation.a_2.g(indigoBlueDark, result, 31);
        result = androidx.compose.animation.a_2.g(indigoBlueMediumDark, result, 31);
        result = androidx.compose.animation.a_2.g(indigoBlueVeryDark, result, 31);
        // indigoBlueBrand is fed in here although it holds the same value as indigoBlueVeryDark on
        // the line above, so that value enters the hash twice.
        result = androidx.compose.animation.a_2.g(indigoBlueBrand, result, 31);
        result = androidx.compose.animation.a_2.g(midnightBlue, result, 31);
        result = androidx.compose.animation.a_2.g(limeGreen, result, 31);
        result = androidx.compose.animation.a_2.g(oliveGreen, result, 31);
        result = androidx.compose.animation.a_2.g(limeGreenMedium, result, 31);
        result = androidx.compose.animation.a_2.g(springGreen, result, 31);
        result = androidx.compose.animation.a_2.g(grey, result, 31);
        result = androidx.compose.animation.a_2.g(blueGray, result, 31);
        result = androidx.compose.animation.a_2.g(lightGrey, result, 31);
        result = androidx.compose.animation.a_2.g(extraLightGrey, result, 31);
        result = androidx.compose.animation.a_2.g(extraXLightGrey, result, 31);
        result = androidx.compose.animation.a_2.g(orange, result, 31);
        result = androidx.compose.animation.a_2.g(yellowLight, result, 31);
        result = androidx.compose.animation.a_2.g(goldenYellow, result, 31);
        // red's hash is added last with no further factor of 31, so a change in red alone shifts
        // the result by exactly the change in red's hash.
        return Color.hashCode_impl(red) + result;
    }

    /**
     * The output has the form "CalratraColors(black=..., white=..., ..., red=...)", with each value
     * given by Color.toString_impl.
     */
    @Override
    public final String toString() {
        // All 35 values are turned into strings first; the builder calls below then place them
        // between the field labels.
        String s = Color.toString_impl(black);
        String s1 = Color.toString_impl(white);
        String s2 = Color.toString_impl(avyBlue);
        String s3 = Color.toString_impl(royalBlue);
        String s4 = Color.toString_impl(royalBlueMedium);
        String s5 = Color.toString_impl(royalBlueDark);
        String s6 = Color.toString_impl(royalBlueDeep);
        String s7 = Color.toString_impl(navyBlueDeep);
        String s8 = Color.toString_impl(navyDarkBlueDeep);
        String s9 = Color.toString_impl(navyBlue);
        String s10 = Color.toString_impl(navyBlueMedium);
        String s11 = Color.toString_impl(navyBlueVeryLight);
        String s12 = Color.toString_impl(navyDarkBlueMedium);
        String s13 = Color.toString_impl(navyBlueDark);
        String s14 = Color.toString_impl(navyBlueGrey);
        String s15 = Color.toString_impl(indigoBlueLight);
        String s16 = Color.toString_impl(indigoBlueVeryLight);
        String s17 = Color.toString_impl(indigoBlueDark);
        String s18 = Color.toString_impl(indigoBlueMediumDark);
        String s19 = Color.toString_impl(indigoBlueVeryDark);
        String s20 = Color.toString_impl(indigoBlueBrand);
        String s21 = Color.toString_impl(midnightBlue);
        String s22 = Color.toString_impl(limeGreen);
        String s23 = Color.toString_impl(oliveGreen);
        String s24 = Color.toString_impl(limeGreenMedium);
        String s25 = Color.toString_impl(springGreen);
        String s26 = Color.toString_impl(grey);
        String s27 = Color.toString_impl(blueGray);
        String s28 = Color.toString_impl(lightGrey);
        String s29 = Color.toString_impl(extraLightGrey);
        String s30 = Color.toString_impl(extraXLightGrey);
        String s31 = Color.toString_impl(orange);
        String s32 = Color.toString_impl(yellowLight);
        String s33 = Color.toString_impl(goldenYellow);
        String s34 = Color.toString_impl(red);
        // The builder starts with the class name and the black label; after that, each value
        // passed is followed by the label of the next field, so every call ends on a label that
        // the next call's first value completes.
        StringBuilder builder = SvgParseHelpers.newBuilder("CalratraColors(black=", s, ", white=", s1, ", avyBlue=");
        ComposeNodeHelper.appendAll(builder, s2, ", royalBlue=", s3, ", royalBlueMedium=");
        ComposeNodeHelper.appendAll(builder, s4, ", royalBlueDark=", s5, ", royalBlueDeep=");
        ComposeNodeHelper.appendAll(builder, s6, ", navyBlueDeep=", s7, ", navyDarkBlueDeep=");
        ComposeNodeHelper.appendAll(builder, s8, ", navyBlue=", s9, ", navyBlueMedium=");
        ComposeNodeHelper.appendAll(builder, s10, ", navyBlueVeryLight=", s11, ", navyDarkBlueMedium=");
        ComposeNodeHelper.appendAll(builder, s12, ", navyBlueDark=", s13, ", navyBlueGrey=");
        ComposeNodeHelper.appendAll(builder, s14, ", indigoBlueLight=", s15, ", indigoBlueVeryLight=");
        ComposeNodeHelper.appendAll(builder, s16, ", indigoBlueDark=", s17, ", indigoBlueMediumDark=");
        // The indigoBlueBrand label is followed by s20, which prints the same as s19 because the
        // two fields hold one value.
        ComposeNodeHelper.appendAll(builder, s18, ", indigoBlueVeryDark=", s19, ", indigoBlueBrand=");
        ComposeNodeHelper.appendAll(builder, s20, ", midnightBlue=", s21, ", limeGreen=");
        ComposeNodeHelper.appendAll(builder, s22, ", oliveGreen=", s23, ", limeGreenMedium=");
        ComposeNodeHelper.appendAll(builder, s24, ", springGreen=", s25, ", grey=");
        ComposeNodeHelper.appendAll(builder, s26, ", blueGray=", s27, ", lightGrey=");
        ComposeNodeHelper.appendAll(builder, s28, ", extraLightGrey=", s29, ", extraXLightGrey=");
        ComposeNodeHelper.appendAll(builder, s30, ", orange=", s31, ", yellowLight=");
        ComposeNodeHelper.appendAll(builder, s32, ", goldenYellow=", s33, ", red=");
        // The last call adds red's value and the closing parenthesis, and its result is the
        // finished string.
        return ComposeNodeHelper.appendAndBuild(builder, s34, ")");
    }
}
