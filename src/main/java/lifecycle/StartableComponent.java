package lifecycle;

import n2.d_2;
import n2.i_2;
import n2.j_2;

/**
 * Only tracks the running flag; start and stop do nothing else.
 */
public abstract class StartableComponent<E> extends d_2 implements j_2 {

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

  abstract public i_2 createHandler(E eventStream);

}
