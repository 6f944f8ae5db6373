/*
 * Gives a logback component a started flag that start and stop set and clear, and leaves
 * subclasses to judge each event with evaluate, returning a FilterReply.
 */
package lifecycle;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.FilterReply;
import ch.qos.logback.core.spi.LifeCycle;

public abstract class StartableComponent<E> extends ContextAwareBase implements LifeCycle {

  public boolean running = false;

  @Override
  public boolean isStarted() {
    return running;
  }

  @Override
  public void start() {
    running = true;
  }

  @Override
  public void stop() {
    running = false;
  }

  abstract public FilterReply evaluate(E eventStream);

}
