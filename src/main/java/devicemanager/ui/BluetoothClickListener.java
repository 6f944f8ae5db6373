/*
 * Handles a tap on one device-update row by checking three conditions on the presenter's ScanView
 * model in a fixed order and calling exactly one view method. A missing permission leads to
 * startScan, and not scanning leads to onScanTimeout. Bluetooth that is off or absent leads to
 * onScanStarted. Only when all three checks pass is the item's badge value handed to showRssi.
 */
package devicemanager.ui;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import app.devicesetup.ui.ScanView;
import app.login.BasePresenter;

public final class BluetoothClickListener implements View.OnClickListener {
    public final DeviceUpdateAdapter owner;
    public final DeviceUpdateAdapter.DeviceUpdateItem item;
    /**
     * Keeps the adapter and the row item given at construction, so onClick acts on the row this
     * listener was made for and reads the item's badge only when the tap happens.
     */
    public BluetoothClickListener(DeviceUpdateAdapter bluetoothPresenter, DeviceUpdateAdapter.DeviceUpdateItem bluetoothItem) {
        this.owner = bluetoothPresenter;
        this.item = bluetoothItem;
    }
    @Override
    public final void onClick(View view) {
        DeviceUpdateAdapter presenter = this.owner;
        DeviceUpdateAdapter.DeviceUpdateItem clickedItem = this.item;

        BasePresenter scanPresenter = presenter.listener;
        // The device type (badge) is read from the clicked item at click time.
        int rssi = clickedItem.badge;
        // Check each precondition in turn before acting on the clicked item
        if (!((ScanView)scanPresenter.model).hasPermission()) {
            ((ScanView)scanPresenter.model).startScan();
            return;
        }

        if (!((ScanView)scanPresenter.model).isScanning()) {
            ((ScanView)scanPresenter.model).onScanTimeout();
            return;
        }

        // getDefaultAdapter returns null on hardware without Bluetooth, so a null adapter is
        // treated the same as a disabled one.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothEnabled;
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            bluetoothEnabled = true;
        } else {
            bluetoothEnabled = false;
        }

        // Example: permission granted, scanning, adapter enabled, badge 7 gives showRssi(7); the
        // same state with Bluetooth off gives onScanStarted instead.
        if (!bluetoothEnabled) {
            ((ScanView)scanPresenter.model).onScanStarted();
        } else {
            ((ScanView)scanPresenter.model).showRssi(rssi);
        }
    }
}
