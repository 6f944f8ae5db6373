/*
 * Holds two fixed arrays of attribute resource ids, one for layout attributes and one for theme
 * attributes, and its private constructor keeps it from being instantiated.
 */
package com.ixlevik.axon.devicemanager;

public final class StyleableIds {

    // styleable attribute ids
    public static final int[] layoutAttrs = {
            2130968877,
            2130968902,
            2130968903,
            2130968992,
            2130969444,
            2130969453,
    };

    public static final int[] themeAttrs = {
            2130968915,
            2130969337,
            2130969443,
            2130969676,
            2130969693
    };

    private StyleableIds() {
    }

}
