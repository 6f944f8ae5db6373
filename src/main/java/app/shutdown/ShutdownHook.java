package app.shutdown;

import q2.g_2;

import t1.d_2;
import t1.e_2;

/**
 * Shutdown hook that stops the logging context, first sleeping for the
 * configured delay when that delay is positive.
 */
public class ShutdownHook extends ShutdownHookBase {

  public final static g_2 DEFAULT_DELAY = new g_2(0);

  public g_2 delay = DEFAULT_DELAY;

  @Override
  public void run() {

    // Any delay of zero or less skips the sleep, so the default built from 0 stops the context at
    // once.
    if (delay.a > 0) {
      addInfo("Sleeping for " + delay);
      // An interrupt only cuts the wait short; the context is still stopped below.
      try {
        Thread.sleep(delay.a);
      } catch (InterruptedException e) {
        // quiet
      }
    }
    addInfo("Logback context being closed via shutdown hook");

    d_2 context = getContext();

    if (context instanceof e_2) {
      e_2 lc = (e_2) context;
      lc.stop();
    }
  }

}
