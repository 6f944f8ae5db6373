package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.DaggerAppComponent;
import app.network.ApiServiceFactory;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import network.RetrofitServiceFactory;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

/** Runs the main looper until a condition holds, while replies arrive on other threads. */
public final class Waits {
  private Waits() {}

  public static void until(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for " + what);
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /**
   * Runs the main looper until no HTTP call of the app is in flight and every answer has run, so
   * that nothing a test started reaches the next one. Counted: the calls of both service factories'
   * clients, the log uploads on the application's executor, and any busy OkHttp dispatcher thread
   * (the firmware checks build a client of their own each time). It holds on two checks in a row.
   */
  public static void callsAnswered() {
    DeviceManagerApplication app = (DeviceManagerApplication) RuntimeEnvironment.getApplication();
    DaggerAppComponent component = (DaggerAppComponent) app.component;
    RetrofitServiceFactory services = component.httpClientProvider.get();
    ApiServiceFactory authServices = component.deviceRegistryProvider.get();
    int[] quiet = {0};
    until("the app's calls to be answered", () -> {
      List<OkHttpClient> clients = new ArrayList<>();
      synchronized (services) {
        clients.addAll(services.clientsByAuth.values());
      }
      synchronized (authServices) {
        clients.addAll(authServices.okHttpClients.values());
      }
      try {
        app.executor.submit(() -> {}).get();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      boolean now = clients.stream().allMatch(c -> c.dispatcher().runningCallsCount() == 0
              && c.dispatcher().queuedCallsCount() == 0)
          && okHttpThreadsIdle() && shadowOf(Looper.getMainLooper()).isIdle();
      quiet[0] = now ? quiet[0] + 1 : 0;
      return quiet[0] == 2;
    });
  }

  /** An OkHttp dispatcher thread is idle while it waits in its pool for the next call. */
  private static boolean okHttpThreadsIdle() {
    for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
      String name = thread.getKey().getName();
      if (name.startsWith("OkHttp ") && !name.equals("OkHttp TaskRunner")
          && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))) {
        return false;
      }
    }
    return true;
  }
}
