/*
 * Declares the Java side of a native RTSP player. The static block loads the FFmpeg shared
 * libraries and then rtsp_ffmpeg. The native methods start, stop, pause and resume playback, set
 * the output Surface and hand listener objects to native code.
 */
package com.ixlevik.ffmpeg;

import android.view.Surface;

public class RtspFfmpegPlayer {
    /**
     * Playback states as shorts, the same type rtsp_get_state returns; the numbers do not follow
     * playback order.
     */
    public static final short RTSP_STATE_PLAYING = 3;
    public static final short RTSP_STATE_STOPPED = 1;
    public static final short RTSP_STATE_PAUSED = 2;
    public static final short RTSP_STATE_BUFFERING = 4;

    static {
        // Runs once when the class is initialized, so every library is loaded before any native
        // method can be called; rtsp_ffmpeg is loaded last.
        System.loadLibrary("avutil");
        System.loadLibrary("swresample");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("rtsp_ffmpeg");
    }

    public native int rtsp_play(String rtsp_url, RtspEventListener rtspEventListener);

    public native int rtsp_stop();

    /*
        获取直播状态
     */
    public native short rtsp_get_state();

    public native int rtsp_pause();

    public native int rtsp_resume();

    public native int rtsp_set_surface(Surface surface);


    public native int rtsp_set_packet_listener(RtspPacketListener rtspPacketListener);

    public interface RtspEventListener {
        public void onPlaybackStarted();

        public void onPlaybackStopped();

        public void onPlaybackPaused();

        public void onPlaybackError(int errno, String errmsg);
    }

    public interface RtspPacketListener {
        public void onPacketRead(byte[] data, int len);
    }
}
