/*
 * Supplies the system default Bluetooth adapter unless an implementer overrides the method.
 */
package app.ble.camera;

import android.bluetooth.BluetoothAdapter;

public interface BluetoothAdapterProvider {

    default BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
