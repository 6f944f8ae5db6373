/*
 * Keeps a public started flag that start() sets, stop() clears and isStarted() reads; subclasses
 * supply the encoding methods.
 */
package app.serial;

import ch.qos.logback.core.spi.ContextAwareBase;

/**
 * Base encoder that keeps the started/stopped state.
 */
public abstract class StartableEncoder<E> extends ContextAwareBase implements MessageEncoder<E> {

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
