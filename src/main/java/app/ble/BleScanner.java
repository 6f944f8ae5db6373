package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Objects;

import app.util.ByteUtils;
import ble.signal.BleDevice;
import ble.signal.DeviceManager;

/**
 * Receives BLE scan results and reports matching RTM and SRM devices to the
 * scan callback on the main thread.
 */
public class BleScanner implements BluetoothAdapter.LeScanCallback, ScanCallbacks {

    public static final String TAG =
            BleScanner.class.getSimpleName();

    public Handler handler;
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public ScanCallbacks.ScanCallback callback;
    public boolean scanning;

    public BleScanner(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());

        BluetoothManager bluetoothManager = (BluetoothManager)
                this.context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager == null) {
            Log.e(TAG, "Unable to initialize BluetoothManager.");
            return;
        }

        this.bluetoothAdapter = bluetoothManager.getAdapter();
        if (this.bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
        }

    }



    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte scanRecord[]) {

        int advType = AdvertisementType.classify(scanRecord);

        if(advType != AdvertisementType.KIND_UNKNOWN) {
            //Only RTM devices in operating mode 0 and SRM devices in operating
            //mode 2 are reported
            ByteUtils.toHex(scanRecord);


            String address = device.getAddress();

            long testOpMode = 0;

            //RTM and SRM advertisements keep the operating mode at different offsets
            if(advType == AdvertisementType.KIND_RTM) {
                byte[] btmOperatingModeBytes = new byte[3];
                System.arraycopy(scanRecord, 14, btmOperatingModeBytes, 0, 3);
                testOpMode = ByteUtils.toLong(btmOperatingModeBytes);
            } else {
                byte[] btmOperatingModeBytes = new byte[1];
                System.arraycopy(scanRecord, 18, btmOperatingModeBytes, 0, 1);
                testOpMode = ByteUtils.toLong(btmOperatingModeBytes);

            }


            //If this is an RTM and its operating mode isn't 0, skip it
            if(advType == AdvertisementType.KIND_RTM && testOpMode != 0) {
                return;
            }

            //If this is an SRM and its operating mode isn't 2, skip it
            if(advType == AdvertisementType.KIND_SRM && testOpMode != 0x02)
                return;

            final BleDevice client = new BleDevice(device, scanRecord, rssi, context);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DeviceManager manager = (DeviceManager) callback;
                    Objects.requireNonNull(manager);
                    manager.devices.put(client.address, client);
                    manager.onDeviceFound(client.address, client.name, client.rssi,
                            client.deviceType, client.scanRecord);
                }
            });
        }
    }

}
