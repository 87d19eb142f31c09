/*
 * Holds one fixed array of twelve integer attribute ids, kept in a set order.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {
        16842948,
        16842987,
        16842993,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130968815,
        2130968890,
        2130969110,
        2130969154,
        2130969165
    };
}
