/*
 * Common view of camera messages: whether each is a response, its timestamp, and whether it is
 * partial.
 */
package app.ble.camera;

public interface CameraMessage {

    boolean isResponse();

    long getTimestamp();

    boolean isPartial();
}
