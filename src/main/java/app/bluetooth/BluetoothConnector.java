package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

import app.ble.camera.AbstractConnector;
import app.ble.camera.GattCallbackChain;
import app.ble.camera.RequestException;
import app.devices.presenter.TaskRunnable;

/**
 * Connects to a camera over GATT: connect, MTU, service discovery, then notifications on the
 * notify and info characteristics, after which the subclass opens its client.
 */
public abstract class BluetoothConnector<T> extends AbstractConnector<T> {

    /**
     * The camera's GATT service with its write, notify and info characteristics.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("5a7e0001-8d43-4b4f-9e26-3c1b7a0d6e10");
    public static final UUID WRITE_UUID = UUID.fromString("5a7e0002-8d43-4b4f-9e26-3c1b7a0d6e10");
    public static final UUID NOTIFY_UUID = UUID.fromString("5a7e0003-8d43-4b4f-9e26-3c1b7a0d6e10");
    public static final UUID INFO_UUID = UUID.fromString("5a7e0004-8d43-4b4f-9e26-3c1b7a0d6e10");
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static long connectStartTime;

    public final BluetoothAdapter adapter;
    public final Context context;
    public final GattCallbackChain callbackChain = new GattCallbackChain();
    public BluetoothGatt gatt;
    public int mtuSize = 517;
    public boolean mtuRequestSent;
    public volatile boolean stopped = true;

    public BluetoothConnector(BluetoothAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    public void connect(boolean autoConnect, String address) {
        connectStartTime = System.currentTimeMillis();
        synchronized (callbackChain.handlers) {
            callbackChain.handlers.add(new ConnectCallback(this));
        }
        gatt = adapter.getRemoteDevice(address).connectGatt(context, autoConnect, callbackChain);
    }

    /**
     * Called on a GATT thread once notifications are on.
     */
    public abstract void onServicesReady(BluetoothGatt gatt, BluetoothGattService service);

    @Override
    public void close() {
        stopped = true;
        if (transport != null) {
            closeTransport();
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    public static void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    public static class ConnectCallback extends GattCallbackChain.GattCallbackAdapter {
        public final BluetoothConnector connector;

        public ConnectCallback(BluetoothConnector connector) {
            this.connector = connector;
        }

        @Override
        public boolean onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            if (connector.stopped) {
                return false;
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connector.handler.post(new TaskRunnable(this, gatt));
            } else {
                connector.onTransportDisconnected(new RequestException("camera connection lost, status " + status));
            }
            return false;
        }

        @Override
        public boolean onMtuChanged2(BluetoothGatt gatt, int mtu, int status) {
            if (connector.mtuRequestSent) {
                connector.mtuRequestSent = false;
                gatt.discoverServices();
            }
            return false;
        }

        @Override
        public boolean onServicesDiscovered2(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (status != BluetoothGatt.GATT_SUCCESS || service == null || service.getCharacteristic(WRITE_UUID) == null
                    || service.getCharacteristic(NOTIFY_UUID) == null || service.getCharacteristic(INFO_UUID) == null) {
                connector.onTransportDisconnected(new RequestException("camera service not found"));
            } else {
                enableNotification(gatt, service.getCharacteristic(NOTIFY_UUID));
            }
            return false;
        }

        @Override
        public boolean onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BluetoothGattService service = descriptor.getCharacteristic().getService();
            UUID uuid = descriptor.getCharacteristic().getUuid();
            if (uuid.equals(NOTIFY_UUID)) {
                enableNotification(gatt, service.getCharacteristic(INFO_UUID));
            } else if (uuid.equals(INFO_UUID)) {
                connector.onServicesReady(gatt, service);
            }
            return false;
        }
    }
}
