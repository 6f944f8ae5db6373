/*
 * Sets up the inherited BLE scanner with a single scan filter that matches advertisements carrying
 * BluetoothConnector's service UUID.
 */
package session;

import android.os.ParcelUuid;

import no.nordicsemi.android.support.v18.scanner.ScanFilter;

import app.ble.camera.BleCameraScanner;
import app.bluetooth.BluetoothConnector;

/**
 * Scans for cameras that advertise the camera service.
 */
public class CameraScanner extends BleCameraScanner {
    public CameraScanner() {
        super(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BluetoothConnector.SERVICE_UUID)).build());
    }
}
