/*
 * Holds two constant arrays of integer attribute identifiers, with two and seven entries; the
 * private constructor prevents instances.
 */
package app.res;

public final class StyleableIds {

    public static final int[] styleableIds = {
            2130969125,
            2130969508
    };

    public static final int[] attrIds = {
            16842931,
            2130969137,
            2130969138,
            2130969139,
            2130969188,
            2130969201,
            2130969202
    };

    private StyleableIds() {
    }
}
