package ble.signal;

/**
 * Connection events of one device, registered per address in DeviceManager.connectionListeners.
 */
public interface DeviceCallback {
    void onReady();

    void onEncrypted();

    void onDisconnected();

    void onWriteResponse(Message response);

    void onReadResponse(Message response);
}
