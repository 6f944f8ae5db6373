/*
 * Immutable camera message carrying a data payload, a response flag and a timestamp; it is never
 * partial.
 */
package app.ble.camera;

public class CameraDataMessage<D> implements CameraMessage {

    public final D data;
    public final boolean response;
    public final long timestamp;

    public CameraDataMessage(D data, boolean response, long timestamp) {
        this.data = data;
        this.response = response;
        this.timestamp = timestamp;
    }

    @Override
    public boolean isResponse() {
        return response;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // The payload goes through DataRedactor, so annotation and serial number contents are
        // masked in the string form; isPartial is printed as a constant false.
        return String.format(CameraDataMessage.class.getSimpleName() + " isResponse: %b, isPartial: %b data: %s", response, false, DataRedactor.redact(data));
    }

    @Override
    public boolean isPartial() {
        return false;
    }
}
