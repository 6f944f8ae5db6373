package app.widgets;

/**
 * Holds the style attribute sets applied to the various widgets to be styled internally.
 */
public final class StyleAttrs {
    /**
     * Each array is passed to obtainStyledAttributes, so a value's index in the TypedArray is its
     * position here. Entries must keep their order.
     */
    public static final int[] toggleAttrs = { 2130969237, 2130969238, 2130969239 };

    public static final int[] indicatorAttrs = { 2130969084, 2130969087, 2130969088, 2130969089 };

    public static final int[] fieldRowAttrs = { 2130968579, 2130968740, 2130968901, 2130968991, 2130969091,
        2130969126, 2130969127, 2130969214, 2130969276, 2130969335, 2130969412, 2130969416, 2130969421,
        2130969478, 2130969480, 2130969526, 2130969562, 2130969597, 2130969682, 2130969683, 2130969684 };

    private StyleAttrs() { }
}
