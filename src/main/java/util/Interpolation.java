package util;

/**
 * Linear interpolation between two values.
 */
public final class Interpolation {

    private Interpolation() {
    }

    /**
     * Returns base plus the distance from {@code from} to {@code to} scaled by fraction.
     */
    public static float interpolate(float to, float from, float fraction, float base) {
        return base + (to - from) * fraction;
    }
}
