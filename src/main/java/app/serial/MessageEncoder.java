package app.serial;

import n2.c_2;
import n2.j_2;

/**
 * Encodes events into bytes and provides the bytes written before and after them.
 */
public interface MessageEncoder<E> extends c_2, j_2 {

  /**
   * Returns the bytes for one event; the getters below supply the bytes around it.
   */
  byte[] encode(E event);
  byte[] getHeaderBytes();
  byte[] getBodyBytes();
}
