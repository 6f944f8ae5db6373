package app.logging3;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.FilterReply;
import ch.qos.logback.core.spi.LifeCycle;

import org.slf4j.Marker;

public abstract class LogHandler extends ContextAwareBase implements LifeCycle {

  public boolean started = false;

  @Override
  public boolean isStarted() {
    return started;
  }

  /**
   * Handle the log message
   * @param marker Marker associated with the log event
   * @param logger Calling Logger
   * @param level Log level
   * @param msg Log message
   * @param argArray Arguments associated with the log message
   * @param t Throwable associated with the message.
   */
  public abstract FilterReply logMessage(Marker marker, Logger logger, Level level, String msg, Object[] argArray, Throwable t);

  @Override
  public void start() {
    started = true;
  }

  @Override
  public void stop() {
    started = false;
  }
}
