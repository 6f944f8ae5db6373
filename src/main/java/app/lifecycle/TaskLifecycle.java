/*
 * Lifecycle base that runs a subclass-supplied task once on the logging context's executor,
 * guarded by the started flag. start requires a context, and stop runs teardown only after a
 * successful start.
 */
package app.lifecycle;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

public abstract class TaskLifecycle extends ContextAwareBase implements LifeCycle {
  public boolean started;

  @Override
  public final void start() {
    if (started) {
      return;
    }

    if (getContext() == null) {
      throw new IllegalStateException("context not set");
    }

    if (shouldStart()) {
      getContext().getExecutorService().execute(createTask());
      // Set only after the task is submitted, so when shouldStart declines, a later start call
      // tries again.
      started = true;
    }
  }

  @Override
  public final void stop() {
    if (!started) {
      return;
    }

    try {
      teardown();
    } catch (RuntimeException e) {
      addError("on stop: " + e, e);
    }

    started = false;
  }

  public abstract void teardown();

  public abstract boolean shouldStart();

  @Override
  public final boolean isStarted() {
    return started;
  }

  public abstract Runnable createTask();
}
