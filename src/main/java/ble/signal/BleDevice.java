/*
 * Builds a device from one scan result and parses the manufacturer fields only when the record
 * classifies as KIND_SRM; other records keep type and revision 0 and an empty version and serial.
 * connect() creates the GattConnection that setCipher and sendMessage then use, so it must run
 * before either of them. Listeners get connection events through ConnectionListener, and
 * sendMessage frames, optionally encrypts and writes a Message to the characteristic of its
 * RequestType.
 */
package ble.signal;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.AdvertisementType;
import app.ble.GattConnection;
import app.crypto.SessionCipher;
import app.util.ByteUtils;

/**
 * A Signal unit found by a scan: what its advertisement tells, its GATT connection and the
 * listeners of its messages.
 */
public class BleDevice {

    /**
     * Model name of each device type, as the firmware server and the agency's device models name it.
     */
    public static final Map<Integer, String> deviceNames = new HashMap<>();

    static {
        // Keys are deviceType values as read from the advertisement; a type with no entry gets
        // null from get.
        deviceNames.put(1, "signal_unit");
        deviceNames.put(3, "signal_sidearm");
    }

    public interface ConnectionListener {
        void onResponse(BleDevice device, Message message);

        void onDisconnected(BleDevice device);

        void onConnected(BleDevice device);
    }

    public final BluetoothDevice device;
    public final Context context;
    public final String address;
    public final int rssi;
    public final byte[] scanRecord;
    public String name;
    public int deviceType;
    public int hardwareRevision;
    public String firmwareVersion = "";
    public String serialNumber = "";
    /**
     * Copy-on-write, so onDisconnected loops over a snapshot and a listener may remove itself
     * inside the callback without a ConcurrentModificationException.
     */
    public final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    public GattConnection connection;
    public boolean connected;

    public BleDevice(BluetoothDevice device, byte[] scanRecord, int rssi, Context context) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.context = context;
        this.address = device.getAddress();
        this.name = device.getName();
        // Parsing needs a record of at least 31 bytes, because the serial number runs up to index
        // 30.
        if (AdvertisementType.classify(scanRecord) == AdvertisementType.KIND_SRM) {
            // Manufacturer data: [8] device type, [9] hardware revision, [10..12] firmware
            // major.minor.build, [18] operating mode, [19..30] serial number (ASCII, zero padded)
            deviceType = scanRecord[8];
            hardwareRevision = scanRecord[9];
            // Masking with 0xff keeps each part in 0..255; for example, bytes 2, 10 and 200 give
            // "2.10.200", where the raw signed 200 would print as -56.
            firmwareVersion = (scanRecord[10] & 0xff) + "." + (scanRecord[11] & 0xff) + "." + (scanRecord[12] & 0xff);
            // trim also strips the NUL padding, since NUL is below U+0020; for example, "AB12"
            // followed by eight zero bytes gives "AB12".
            serialNumber = new String(scanRecord, 19, 12, StandardCharsets.US_ASCII).trim();
        }
    }

    public String getAddress() {
        return address;
    }

    public int getHardwareRevision() {
        return hardwareRevision;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Adds a listener only once; a listener that is already registered, by equals, is not added
     * again and so is told of each event once.
     */
    public void setCallback(ConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        // Each call replaces the previous connection, so any cipher set on the old one is no
        // longer used for writes.
        connection = new GattConnection(this, context, hardwareRevision);
        device.connectGatt(context, false, connection.new GattCallback());
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void onDisconnected() {
        // The flag is cleared before the listeners run, so they already see the device as
        // disconnected.
        connected = false;
        for (ConnectionListener listener : listeners) {
            listener.onDisconnected(this);
        }
    }

    public void setCipher(SessionCipher cipher) {
        connection.writer = cipher;
    }

    /**
     * Writes the message as GattConnection reads one: [1 if encrypted][payload length][code][0]
     * [payload], encrypted from the code on with the session cipher.
     */
    public void sendMessage(Message message) {
        // A null payload is sent as an empty one, which gives a length byte of 0.
        byte[] payload = message.payload != null ? message.payload : new byte[0];
        SessionCipher cipher = connection.writer;
        // The flag is 1 only when the message asks for encryption and a cipher is set; otherwise
        // the frame goes out as plaintext with flag 0.
        boolean encrypted = message.encrypted && cipher != null;
        byte[] frame = ByteUtils.concat(
                new byte[] {(byte) (encrypted ? 1 : 0), (byte) payload.length, message.code, 0}, payload);
        if (encrypted) {
            // The whole frame, header included, is passed to cipher.encrypt.
            frame = cipher.encrypt(frame);
        }
        // If the connection has no characteristic for this type, nothing is written and no error
        // is raised.
        BluetoothGattCharacteristic characteristic = connection.findCharacteristic(message.type.uuid);
        if (characteristic != null) {
            characteristic.setValue(frame);
            connection.writing = true;
            connection.bluetoothGatt.writeCharacteristic(characteristic);
        }
    }
}
