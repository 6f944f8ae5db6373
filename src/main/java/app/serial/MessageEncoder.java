package app.serial;

import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.LifeCycle;

/**
 * Encodes events into bytes and provides the bytes written before and after them.
 */
public interface MessageEncoder<E> extends ContextAware, LifeCycle {

  /**
   * Returns the bytes for one event; the getters below supply the bytes around it.
   */
  byte[] encode(E event);
  byte[] getHeaderBytes();
  byte[] getBodyBytes();
}
