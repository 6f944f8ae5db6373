package ble.signal;

/**
 * One message of the GATT tunnel: a request the app sends or a response a device notifies.
 */
public class Message {
    public final RequestType type;
    public final byte code;
    public final boolean encrypted;
    public final byte[] payload;
    public boolean failed;

    public Message(RequestType type, byte code, boolean encrypted, byte[] payload) {
        this.type = type;
        this.code = code;
        this.encrypted = encrypted;
        this.payload = payload;
    }
}
