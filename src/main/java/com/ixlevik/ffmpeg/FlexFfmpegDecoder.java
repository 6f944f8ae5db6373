package com.ixlevik.ffmpeg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Class for decoding video and audio streams using Ffmpeg library. This class is meant to be used as a singleton;
 * a new instance is only created if the requested resolution or audio setting differs from the existing one.
 * Decoding is done on a separate handler thread.
 * <p/>
 * <br/>
 * To Use this class, 
 * <ul>
 *     <li>call the "static/singleton" method getInstance() with the desired bitmap parameters.</li>
 *     <li>Call updateSurface() with the desired surface for which to write the decoded bitmaps</li>
 *     <li>Call queueVideoFrame() and/or queueAudioFrame() swiftly to avoid queue overruns</li>
 *     <li>(optional) Call updateResolution() to change the decoded resolution(Warning this is a costly operation)</li>
 *     <li>Call destroy() to release the decoder and prepare for getInstance() calls</li>
 * </ul>
 * </br>
 */
@SuppressWarnings("JniMissingFunction")
public class FlexFfmpegDecoder {

	static {
		// Each library is loaded after the ones it links against, with flex_decoder last because
		// it depends on all of them.
		System.loadLibrary("avutil");
		System.loadLibrary("swresample");
		System.loadLibrary("avcodec");
		System.loadLibrary("avformat");
		System.loadLibrary("swscale");

		System.loadLibrary("flex_decoder");
	}

	private boolean mHasAudio = false;

	private Bitmap.Config mBitmapConfig;
	private Bitmap mBitmap;
	private Surface mSurface;

	private ByteBuffer mByteBuffer;

	/**
	 * Set to wall-clock millis in queueVideoFrame, not the frame's timestamp; -1 means no frame
	 * has been queued yet.
	 */
	private long lastFrameTs = -1L; // timestamp received of last frame queued

	private static final Object sLock = new Object();
	private int mVideoWidth;
	private int mVideoHeight;
	private static FlexFfmpegDecoder sInstance;

	public static class Media {
		public static final int TYPE_AUDIO = 1;
		public static final int TYPE_VIDEO = 2;

		public int type;
		/**
		 * The array goes to the decode thread by reference, so callers must not overwrite it until
		 * that packet has been handled.
		 */
		public byte buffer[];
		public int offset, len;
		public long pts;

		public Media(int type, byte buffer[]) {
			// Covers the whole array from offset 0; a null buffer gets length 0, and pts -1 means
			// no timestamp.
			this(type, buffer, 0, (buffer != null) ? buffer.length : 0, -1L);
		}

		public Media(int type, byte buffer[], int offset, int len, long pts) {
			this.type = type;
			this.buffer = buffer;
			this.offset = offset;
			this.len = len;
			this.pts = pts;
		}
	}

	private static final String TAG = FlexFfmpegDecoder.class.getSimpleName();
	/**
	 * 8 kHz mono 16-bit PCM: 2048 bytes, the most per write, is 1024 samples, 128 ms of audio.
	 */
	private static final int AUDIO_FREQUENCY = 8000;
	private static final int AUDIO_BUFSIZE = (2048);

	private static final int MSG_MEDIA = 1;

	/** set once the decoder has been destroyed */
	private volatile boolean isDestroyed = false;

	private AudioTrack audioTrack = null;
	private byte[] audioBuffer = null;
	private native int ffmpeg_decodeAudio(byte[] inputBuffer, byte[] outputPCMBuffer, int readOffset, int readDataLength);
	
	private native int ffmpeg_init(int pixelFormat, boolean hasAudio);

	public static native int ffmpeg_getBitmapFromFrame(Bitmap bm, int pixelFormat, byte[] readyStream);

	private native int ffmpeg_queueFrameForDecodingNative(long timeMicroSeconds, byte[] data, int offset, int size);

	private native int ffmpeg_destroyDecoder();

	private native int ffmpeg_updateBitmapBufferAndResolution(int videoWidth, int videoHeight, ByteBuffer byteBuffer);

	private HandlerThread decodeThread;

	public class DecodeHandler extends Handler {
		
		public DecodeHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Runs only on the decode thread, so native decode calls are handled one at a time, in
			// queue order.
			if (msg.what == MSG_MEDIA) {
				Media media = (Media) msg.obj;
				if (media == null) {
					Log.e(TAG, "Media is null, continue");
				} else {
					switch (media.type) {
					case Media.TYPE_AUDIO:
						{
							// Audio packets are only valid when the decoder was built with
							// hasAudio, which is what creates the track.
							if (audioTrack == null) {
								// sanity check
								throw new IllegalStateException("AudioTrack is null but we've got audio packets??");
							}
							// handle audio
							int decoded = ffmpeg_decodeAudio(media.buffer, audioBuffer, media.offset, media.len);
	
							// Playback starts lazily, on the first decoded packet.
							if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
								audioTrack.play();
							}
							// Each packet writes only the bytes it decoded to the
							// track.
							if (decoded > 0) {
								audioTrack.write(audioBuffer, 0, decoded);
							}
	
							break;
						}
					case Media.TYPE_VIDEO:
						{
							lastQueuedTime = System.currentTimeMillis();
							// pts is passed as given to queueVideoFrame, in microseconds.
							ffmpeg_queueFrameForDecodingNative(media.pts, media.buffer, media.offset, media.len);
							break;
						}
					}
				}
			}
		}
	}

	private final DecodeHandler mDecoderHandler;

	private long lastQueuedTime = -1L; // timestamp of when we last queued a frame

	/**
	 * Private so that only getInstance creates decoders.
	 */
	private FlexFfmpegDecoder(int width, int height, int pixelFormat, boolean hasAudio) {
		mHasAudio = hasAudio;
		
		// supported pixel formats: 4 (RGB_565) and 1 (ARGB_8888)
		if (pixelFormat == ImageFormat.RGB_565) {
			mBitmapConfig = Bitmap.Config.RGB_565;
		} else if (pixelFormat == 1) {
			mBitmapConfig = Bitmap.Config.ARGB_8888;
		} else {
			// Throws before any audio track or native state exists, so nothing needs releasing.
			throw new IllegalArgumentException("Can't use format " + pixelFormat + " for decoding");
		}
		
		if (hasAudio) {
			// The track uses the platform minimum buffer for this format; audioBuffer holds one
			// write.
			int minBuf = AudioTrack.getMinBufferSize(AUDIO_FREQUENCY, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_FREQUENCY, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, minBuf, AudioTrack.MODE_STREAM);
			audioBuffer = new byte[AUDIO_BUFSIZE];
			
		}

		// Native init comes before updateResolution, which hands the pixel buffer to the native
		// side.
		int ret = ffmpeg_init(pixelFormat, mHasAudio);
		if (ret < 0) {
			if (audioTrack != null) {
				audioTrack.release();
			}
			throw new RuntimeException("could not initialize decoder");
		}

		// Runs before the decode thread exists, so no frame can be decoded before the buffer is
		// set.
		updateResolution(width, height);
		//Handler thread so decoding is done outside the app thread. The msgs queued in decode queue.
		decodeThread = new HandlerThread("Flex Decode Thread", Process.THREAD_PRIORITY_DEFAULT);
		decodeThread.start();

		// Bound to the decode thread's looper, so all queued media is handled there in order.
		mDecoderHandler = new DecodeHandler(decodeThread.getLooper());
	}

	/**
	 * Gets the static instance of this class. An existing instance is reused if its width, height and audio
	 * setting match; otherwise it is destroyed and a new one is created.
	 *
	 * @param width The Initial desired width.
	 * @param height The Initial desired height.
	 * @param pixelFormat supported formats are RGB_565 and ARGB_8888
	 * @param hasAudio  Expects to queue Audio packets (if true then this decoder will create an audio track.)
	 * @return Static decoder instance.
	 */
	public static FlexFfmpegDecoder getInstance(int width, int height, int pixelFormat, boolean hasAudio) {
		// sLock guards the singleton and the state used by the queue, resolution and render calls.
		synchronized (sLock) {
			FlexFfmpegDecoder decoderInUse = null;
			//reuse if we can
			if (sInstance != null) {
				// pixelFormat is not compared, so a reused instance keeps the bitmap config it was
				// built with.
				if ((sInstance.mVideoWidth == width) && (sInstance.mVideoHeight == height)
						&& (sInstance.mHasAudio == hasAudio)  ) {

					decoderInUse = sInstance;
				} else {
						// destroy also clears sInstance; a fresh decoder is built below.
						sInstance.destroy();
					}
			}

			if (decoderInUse == null) {
				decoderInUse = new FlexFfmpegDecoder(width, height, pixelFormat, hasAudio);
			}
			sInstance = decoderInUse;
			return sInstance;
		}
	}

	/**
	 * Clean up and close the decoder: stops the decode thread, releases the audio track,
	 * destroys the native decoder and recycles the bitmap.
	 */
	public void destroy() {
		synchronized (sLock) {
		// Makes destroy idempotent: repeat calls only log.
		if (isDestroyed == false ) {
            // Drops pending media so no further packets are decoded during teardown.
            mDecoderHandler.removeCallbacksAndMessages(null);

			decodeThread.quit();
			boolean interrupted = false;
			while (decodeThread.isAlive()) {
				try {
					// Waits for any in-flight native decode to finish before the audio track and
					// native decoder are released below.
					decodeThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		    
		    if (audioTrack != null) {
				if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
					audioTrack.flush();
					audioTrack.stop();

				}

				audioTrack.release();
			}

			ffmpeg_destroyDecoder();
			
			// Always clears the singleton, so the next getInstance builds a new decoder.
			sInstance = null;
			//recycle Bitmap
			if ( mBitmap != null ) {
				mBitmap.recycle();
			}
			//Try not to allow reuse.
			isDestroyed = true;
		}else{
			Log.e(TAG, "already destroyed");
		}
		}
	}

	/**
	 * Queue Audio for playback.
	 */
	public void queueAudioFrame(byte[] buf, int offset, int len) {
		synchronized (sLock) {
			// A destroyed decoder drops audio with a warning instead of posting to a stopped
			// thread.
			if (isDestroyed == true) {
				Log.w(TAG,"already destroyed,no need to decode audio frame");
				return;
			}
			Message.obtain(mDecoderHandler, MSG_MEDIA, new Media(Media.TYPE_AUDIO, buf, offset, len, -1L)).sendToTarget();
		}
	}

	/**
	 * Sets the video resolution.
	 *
	 * @param videoWidth
	 * @param videoHeight
	 */
	public int updateResolution(int videoWidth, int videoHeight) {
		synchronized (sLock) {
			mVideoWidth = videoWidth;
			mVideoHeight = videoHeight;
			// tell ffmpeg about it and rebuild the bitmap

			if (mBitmap != null) {
				// render holds sLock too, so it never draws a bitmap recycled here.
				mBitmap.recycle();
			}

			mBitmap = Bitmap.createBitmap(videoWidth, videoHeight, mBitmapConfig);
			// A direct buffer lets native code write pixels without copying through the Java heap;
			// e.g. 640x480 ARGB_8888 is 2560 row bytes, 1,228,800 bytes in all.
			mByteBuffer = ByteBuffer.allocateDirect(mBitmap.getRowBytes() * mBitmap.getHeight());

			// Returns the native result unchanged.
			int ret = ffmpeg_updateBitmapBufferAndResolution(mVideoWidth, mVideoHeight, mByteBuffer);

			return ret;
		}
	}
	
	/**
	 * Sets the surface that decoded frames are rendered to.
	 * @param mVideoWidth
	 * @param mVideoHeight
	 * @param s
	 */
	public void updateSurface(int mVideoWidth, int mVideoHeight, Surface s) {
		synchronized (sLock) {
			// Only the surface is stored; the size arguments are not used.
			this.mSurface = s;
		}
	}

	private int renderErrors = 0;
	
	private Canvas mLastLockedCanvas = null;
	
	/**
	 * Queue video frames for decoding.
	 *
	 * @param t	         The frame timestamp in us.
	 * @param buf	     The frame data.
	 * @param offset     The offset into the buffer.
	 * @param len        The length of the frame.
	 * @return 1 if the frame was queued, -1 if the decoder has been destroyed.
	 */
	public int queueVideoFrame(long t, byte[] buf, int offset, int len) {
		// Taken before waiting on sLock.
		long now = System.currentTimeMillis();
		
		synchronized (sLock) {
			if ( isDestroyed == true )	{
				Log.w(TAG,"already destroyed,no need to queue frame");
				return -1;
			}

			// when lastFrameTs < 0 it's uninitialized, never had an image
			// when lastFrameTs == 0 it's stopped
			// when lastFrameTs > 0 it's playing
			int state = ( lastFrameTs < 0 ? -1 : ( lastFrameTs == 0 ? 0	: 1 ) );
			// After the first call this is always above 0.
			lastFrameTs = now;

			// Returns once the frame is posted; decoding happens later on the decode thread.
			Message.obtain(mDecoderHandler, MSG_MEDIA, new Media(Media.TYPE_VIDEO, buf, offset, len, t)).sendToTarget();
			return 1;
		}
	}

    /**
     * Copies whatever the native side last wrote to mByteBuffer and does not wait for a new frame,
     * so it can redraw the previous one.
     */
    public void render() {
        
        synchronized (sLock) {
            if (mSurface == null) {
                Log.e(TAG, "surface is null, skipping render call");
            }
            if (mSurface == null) {
                Log.e(TAG, "surface is null??");
                return;
            }
            try {
                // Locks the whole surface; both exceptions caught below come from here or from the
                // copy and draw.
                Canvas canvas = mSurface.lockCanvas(null);
                if (canvas != null) {

                    // Kept in a field so the finally block can post it even when a later step
                    // throws.
                    mLastLockedCanvas = canvas;
                    
                    // copy the decoded frame into the bitmap
                    mByteBuffer.position(0);

                    // The copy starts at the buffer's position and advances it, so each render
                    // must rewind to 0 first.
                    mBitmap.copyPixelsFromBuffer(mByteBuffer);

                    canvas.drawBitmap(mBitmap, 0, 0, null);
                    
                    long dur = System.currentTimeMillis()-lastQueuedTime;

                    // Reset after each successful draw, so it counts only consecutive
                    // IllegalArgumentExceptions.
                    renderErrors = 0;
                }
            } catch (IllegalArgumentException e) {
                renderErrors++;
                Log.e(TAG, "render exception: " + e.getMessage(), e);
            } catch (IllegalStateException e) {
                Log.e(TAG, "IllegalStateException: " + e.getMessage(), e);
            } finally {
                // Posting in finally keeps the surface from staying locked, which would make the
                // next lockCanvas fail.
                if (mLastLockedCanvas != null) {
                    try {
                        mSurface.unlockCanvasAndPost(mLastLockedCanvas);
                        mLastLockedCanvas = null;
                    } catch (Exception e) {
                        Log.e(TAG, "exception in unlockCanvasAndPost(): " + e.getMessage(), e);
                    }
                }
            }
        }
    }
}
