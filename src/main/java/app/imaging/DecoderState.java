/*
 * Reusable binarizer scratch state: a 32-bucket histogram, a byte buffer that reset grows but
 * never shrinks, and a threshold search that finds two well-separated histogram peaks and the best
 * valley between them.
 */
package app.imaging;

import app.decoding.DecodeException;
import app.decoding.ImageBinarizer;
import app.decoding.ImageSource;

public final class DecoderState extends ImageBinarizer {

    public static final byte[] EMPTY = new byte[0];
    public final int[] counts = new int[32];
    public byte[] buffer = EMPTY;
    public BitMatrix matrix;

    public DecoderState(ImageSource source) {
        super(source);
    }

    public static int findPeakIndex(int[] counts) throws DecodeException {
        int length = counts.length;
        int max = 0;
        int maxIdx = 0;
        int maxHeight = 0;
        for (int i = 0; i < length; i++) {
            int count = counts[i];
            if (count > max) {
                maxIdx = i;
                max = count;
            }
            if (count > maxHeight) {
                maxHeight = count;
            }
        }
        int minIdx = 0;
        int minWeight = 0;
        // The second peak weights each count by its squared distance from the first, so the first
        // peak itself scores zero and distant, populated buckets win.
        for (int i = 0; i < length; i++) {
            int distFromPeak = i - maxIdx;
            int weight = counts[i] * distFromPeak * distFromPeak;
            if (weight > minWeight) {
                minWeight = weight;
                minIdx = i;
            }
        }
        int start, end;
        if (maxIdx <= minIdx) {
            start = maxIdx;
            end = minIdx;
        } else {
            start = minIdx;
            end = maxIdx;
        }
        // The peaks must be more than length/16 buckets apart; with 32 buckets that means at least
        // 3, and an all-zero histogram also fails here.
        if (end - start <= length / 16) {
            throw DecodeException.instance;
        }
        int bestIdx = end - 1;
        int bestScore = -1;
        // Scans from end-1 down to start+1, favouring low counts far from both peaks; for peaks 5
        // and 20 the result is some index in 6..19 times 8.
        for (int i = bestIdx; i > start; i--) {
            int height = maxHeight - counts[i];
            int fromStart = i - start;
            int score = height * ((end - i) * (fromStart * fromStart));
            if (score > bestScore) {
                bestIdx = i;
                bestScore = score;
            }
        }
        return bestIdx << 3;
    }

    public final void reset(int length) {
        if (buffer.length < length) {
            buffer = new byte[length];
        }
        for (int i = 0; i < 32; i++) counts[i] = 0;
    }
}
