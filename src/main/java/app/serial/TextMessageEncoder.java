package app.serial;

import ch.qos.logback.core.CoreConstants;
import ch.qos.logback.core.Layout;

/**
 * An encoder which turns events into text bytes using its source.
 */
public class TextMessageEncoder<E> extends StartableEncoder<E> {

  public Layout<E> source;

  @Override
  public byte[] encode(E event) {

    // Throws NullPointerException when source is unset, while both getters return null instead.
    return source.doLayout(event).getBytes();
  }

  @Override
  public byte[] getHeaderBytes() {

    if (source == null) return null;

    StringBuilder sb = new StringBuilder();

    String header = source.getFileHeader();

    if (header != null) {

      sb.append(header);
    }

    header = source.getPresentationHeader();

    if (header != null) {

      sb.append(header);
    }

    // The CoreConstants.LINE_SEPARATOR suffix is added only when at least one header part was non-empty.
    if (sb.length() > 0) {

      sb.append(CoreConstants.LINE_SEPARATOR);
    }

    return sb.toString().getBytes();
  }

  @Override
  public byte[] getBodyBytes() {

    if (source == null) return null;

    StringBuilder sb = new StringBuilder();

    String body = source.getPresentationFooter();

    if (body != null) {

      sb.append(body);
    }

    body = source.getFileFooter();

    if (body != null) {

      sb.append(body);
    }

    // No suffix is added here, and when both parts are null or empty the result is an empty array,
    // not null.
    return sb.toString().getBytes();
  }

  // Reports the state set by start() and stop().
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
