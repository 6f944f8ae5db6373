package session;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.ble.camera.CameraScanAttributes;
import client.CallClient;
import client.CameraClient;

/**
 * One camera found by a scan: its address, its serial number (the advertised name), its
 * connection and, once connected, its request client.
 */
public class DeviceSession {
    public final String deviceAddress;
    public final String serialNumber;
    public final CameraClient connection;
    public CallClient requestHeader;

    public DeviceSession(CameraScanAttributes device, BluetoothAdapter adapter, Context context) {
        this.deviceAddress = device.address;
        this.serialNumber = device.name;
        this.connection = new CameraClient(adapter, context);
    }

    public void close() {
        if (requestHeader != null) {
            requestHeader.close();
        }
    }

    /**
     * Stops telling the presenter about this connection and closes the request client.
     */
    public void cancel() {
        connection.listener = null;
        close();
    }
}
