package app.serial;

import n2.d_2;

/**
 * Base encoder that keeps the started/stopped state.
 */
public abstract class StartableEncoder<E> extends d_2 implements MessageEncoder<E> {

  /**
   * Set by start() and cleared by stop(); isStarted() returns it directly.
   */
  public boolean started;

  @Override
  public boolean isStarted() {
    return started;
  }

  @Override
  public void start() {
    started = true;
  }

  @Override
  public void stop() {
    started = false;
  }
}
