/*
 * Abstract sampler that builds a bit matrix through a perspective transform; the static,
 * reassignable instance starts as PerspectiveWarper.
 */
package app.imaging;

import app.decoding.DecodeException;

public abstract class Warper {
    public static Warper instance = new PerspectiveWarper();

    public abstract BitMatrix warp(BitMatrix im, int width, int height, PerspectiveTransform xform)
            throws DecodeException;
}
