package app.logging3;

import h1.b_2;

import n2.d_2;
import n2.i_2;
import n2.j_2;

import vd.e_2;

public abstract class LogHandler extends d_2 implements j_2 {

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
  public abstract i_2 logMessage(e_2 marker, b_2 logger, h1.a_2 level, String msg, Object[] argArray, Throwable t);

  @Override
  public void start() {
    started = true;
  }

  @Override
  public void stop() {
    started = false;
  }
}
