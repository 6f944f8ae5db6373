package app.shutdown;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.ContextBase;
import ch.qos.logback.core.util.Duration;

/**
 * Shutdown hook that stops the logging context, first sleeping for the
 * configured delay when that delay is positive.
 */
public class ShutdownHook extends ShutdownHookBase {

  public final static Duration DEFAULT_DELAY = new Duration(0);

  public Duration delay = DEFAULT_DELAY;

  @Override
  public void run() {

    // Any delay of zero or less skips the sleep, so the default built from 0 stops the context at
    // once.
    if (delay.getMilliseconds() > 0) {
      addInfo("Sleeping for " + delay);
      // An interrupt only cuts the wait short; the context is still stopped below.
      try {
        Thread.sleep(delay.getMilliseconds());
      } catch (InterruptedException e) {
        // quiet
      }
    }
    addInfo("Logback context being closed via shutdown hook");

    Context context = getContext();

    if (context instanceof ContextBase) {
      ContextBase lc = (ContextBase) context;
      lc.stop();
    }
  }

}
