/*
 * Executor that posts each runnable to the Android main looper, so Retrofit callbacks run on the
 * UI thread.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
	public final Handler mainHandler;

	public MainThreadExecutor(ApiServiceFactory factory) {
        mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void execute(Runnable runnable) {
		mainHandler.post(runnable);
	}
}
