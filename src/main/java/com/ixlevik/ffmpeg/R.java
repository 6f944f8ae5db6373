package com.ixlevik.ffmpeg;

/**
 * Marker class for generated resource class.
 */
public final class R {
    private R() {
    }
}
