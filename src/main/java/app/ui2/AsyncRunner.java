package app.ui2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Gets a value off the main thread and hands it to a consumer on the main thread.
 */
public class AsyncRunner<T> {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void run(final Supplier<T> supplier, final Consumer<T> consumer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final T value = supplier.get();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(value);
                    }
                });
            }
        });
    }
}
