/*
 * Marks a partial camera message by its byte size; it is never a response and always reports
 * itself as partial.
 */
package app.ble.camera;

public class PartialCameraMessage implements CameraMessage {

    public final int size;

    public PartialCameraMessage(int size) {
        this.size = size;
    }

    @Override
    public boolean isResponse() {
        return false;
    }

    @Override
    public long getTimestamp() {
        // The size is returned in the timestamp slot, so a 20-byte partial message reports 20
        // here.
        return size;
    }

    @Override
    public String toString() {
        return String.format("CameraMessage Partial size: %d bytes", size);
    }

    @Override
    public boolean isPartial() {
        return true;
    }
}
