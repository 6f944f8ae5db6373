/*
 * Samples a bit matrix through a perspective transform into a new dimension-by-dimensionY matrix,
 * one output row at a time. The centre of each output cell is mapped into the source, points up to
 * one pixel outside are pulled onto the edge, and the source bit at the mapped position is copied.
 * Mapped coordinates farther out, or still out of range at sampling time, throw DecodeException.
 */
package app.imaging;

import app.decoding.DecodeException;

/** Warper using standard perspective transformation */
public final class PerspectiveWarper extends Warper {

    @Override
    public BitMatrix warp(BitMatrix bMatrix, int dimension, int dimensionY,
                          PerspectiveTransform transform) throws DecodeException {
        // Non-positive sizes are rejected before anything is allocated.
        if (dimension <= 0 || dimensionY <= 0) throw DecodeException.instance;
        BitMatrix bits = new BitMatrix(dimension, dimensionY);
        final int maxOut = 2 * dimension; // one x,y pair per point of a row
        float[] points = new float[maxOut];
        for (int y = 0; y < dimensionY; y++) {
            // Samples at pixel centres, so output row 2 reads from y = 2.5.
            final float iValue = y + 0.5f;
            for (int x = 0; x < maxOut; x += 2) {
                // Even slot x holds column x/2, so slot 6 becomes column 3, sampled at 3.5.
                points[x] = (float) (x / 2) + 0.5f;
                points[x + 1] = iValue;
            }
            // Apply the perspective transform to every point of the row
            float a11 = transform.a11;
            float a12 = transform.a12;
            float a13 = transform.a13;
            float a21 = transform.a21;
            float a22 = transform.a22;
            float a23 = transform.a23;
            float a31 = transform.a31;
            float a32 = transform.a32;
            float a33 = transform.a33;
            for (int x = 0; x < maxOut; x += 2) {
                float px = points[x];
                float py = points[x + 1];
                // Projective division: source x = (a11*px + a21*py + a31) / (a13*px + a23*py +
                // a33), and y likewise with a12, a22 and a32.
                float denominator = a23 * py + a13 * px + a33;
                points[x] = (a21 * py + a11 * px + a31) / denominator;
                points[x + 1] = (py * a22 + px * a12 + a32) / denominator;
            }
            // Move points lying one pixel outside the image back inside, starting at the
            // front until a point is already inside; points further out are an error
            int width = bMatrix.width;
            int height = bMatrix.height;
            boolean modified = true;
            // The int cast truncates toward zero, so -0.4 reads as 0 and counts as inside, while
            // -1.3 reads as -1 and is moved to 0; the scan stops at the first pair that needs no
            // change.
            for (int x = 0; x < maxOut && modified; x += 2) {
                int x2 = (int) points[x];
                int y2 = (int) points[x + 1];
                // Anything beyond the one-pixel margin, such as -2 or width + 1, cannot be
                // repaired.
                if (x2 < -1 || x2 > width || y2 < -1 || y2 > height) {
                    throw DecodeException.instance;
                }
                modified = false;
                if (x2 == -1) {
                    points[x] = 0.0f;
                    modified = true;
                } else if (x2 == width) {
                    points[x] = width - 1;
                    modified = true;
                }
                if (y2 == -1) {
                    points[x + 1] = 0.0f;
                    modified = true;
                } else if (y2 == height) {
                    points[x + 1] = height - 1;
                    modified = true;
                }
            }
            // Same check starting at the end
            modified = true;
            // Only the leading and trailing runs of out-of-range points are moved; an edge point
            // in the middle of the row is left to the exception handling in the sampling loop.
            for (int x = maxOut - 2; x >= 0 && modified; x -= 2) {
                int x2 = (int) points[x];
                int y2 = (int) points[x + 1];
                if (x2 < -1 || x2 > width || y2 < -1 || y2 > height) {
                    throw DecodeException.instance;
                }
                modified = false;
                if (x2 == -1) {
                    points[x] = 0.0f;
                    modified = true;
                } else if (x2 == width) {
                    points[x] = width - 1;
                    modified = true;
                }
                if (y2 == -1) {
                    points[x + 1] = 0.0f;
                    modified = true;
                } else if (y2 == height) {
                    points[x + 1] = height - 1;
                    modified = true;
                }
            }
            for (int x = 0; x < maxOut; x += 2) {
                try {
                    // The output column is the pair index, so each source bit lands at (x / 2, y).
                    if (bMatrix.get((int) points[x], (int) points[x + 1])) {
                        // Black(-ish) pixel
                        bits.set(x / 2, y);
                    }
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    // A point still lies outside the image
                    throw DecodeException.instance;
                }
            }
        }
        return bits;
    }
}
