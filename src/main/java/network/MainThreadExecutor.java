/*
 * Executor that posts each runnable to a Handler bound to the main Looper, so every task runs
 * later on Android's main thread.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(RetrofitServiceFactory factory) {}

    @Override
    public void execute(Runnable r) {
        handler.post(r);
    }
}
