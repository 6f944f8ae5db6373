/*
 * Coordinates a bulk firmware and log update for one device type. Scan results of that type are
 * added once each to devicesByAddress, keyed by address, and each change redraws the adapter from
 * that map. BulkConnectionListener, BulkFirmwareCallback, BulkLogPullCallback and
 * LogUploadResultConsumer read and change the public fields directly. The firmware and log totals
 * start at zero and grow on each device's first progress report, which onScanStopped uses to tell
 * whether a transfer has begun. Detaching stops the scanner and disconnects each device that is
 * neither connecting nor disconnected.
 */
package app.bulkupdate;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;
import com.ixlevik.sdk.network.services.LogUploadApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.devicesetup.ui.ScanView;
import app.login.BasePresenter;
import app.ble.BleScanner;
import app.settings.DeviceListHelper;
import app.storage.PreferenceStore;
import app.ui.UpdateFirmwareView;
import app.ui2.AsyncRunner;
import app.ui2.ResourceStrings;
import ble.signal.DeviceManager;
import ble.signal.ScanCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter/controller for updating firmware and logs for many BLE devices
 */
public class BulkUpdatePresenter extends BasePresenter<ScanView, UpdateFirmwareView>
        implements ScanCallback {
    public final Logger log = LoggerFactory.getLogger("AsuBulkUpdatePresenter");
    public final DeviceManager bleDeviceManager;
    public final ResourceStrings contextHolder;
    public final int deviceType;
    public String sessionLabel;
    public String agencyId;
    public String sessionId;
    public String accessToken;
    public String firmwareVersion;
    /**
     * Holds one entry per address. Found devices are never replaced, so the SignalDeviceInfo
     * objects handed to the callbacks stay the ones shown in the list.
     */
    public Map<String, SignalDeviceInfo> devicesByAddress = new HashMap<>();
    /**
     * This is the sum of each device's total, added once per address on its first firmware
     * progress report.
     */
    public int firmwareTotal;
    /**
     * This is the sum of each device's latest firmware percent, kept in step with
     * firmwareProgressByAddress.
     */
    public int firmwareProgress;
    public Map<String, Integer> firmwareProgressByAddress = new HashMap<>();
    public int logTotal;
    public int logProgress;
    public Map<String, Integer> logProgressByAddress = new HashMap<>();
    public LogUploadApi logUploadApi;
    /**
     * Its Boolean type matches what LogUploadSupplier returns and what LogUploadResultConsumer
     * casts its argument to.
     */
    public final AsyncRunner<Boolean> asyncRunner = new AsyncRunner<>();

    public BulkUpdatePresenter(int deviceType, String sessionLabel, String agencyId, String sessionId,
                               String accessToken, DeviceManager bleDeviceManager,
                               PreferenceStore preferences, ResourceStrings contextHolder,
                               LogUploadApi logUploadApi) {
        this.deviceType = deviceType;
        this.sessionLabel = sessionLabel;
        this.agencyId = agencyId;
        this.sessionId = sessionId;
        this.accessToken = accessToken;
        this.bleDeviceManager = bleDeviceManager;
        this.contextHolder = contextHolder;
        // Stored firmware version for this device type
        this.firmwareVersion = preferences.preferences.getString(String.valueOf(deviceType), "");
        this.logUploadApi = logUploadApi;
    }

    @Override
    public void onDeviceFound(String deviceAddress, int deviceType, String serialNumber,
                              String firmwareVersion, int hardwareVersion) {
        if (model == null) {
            log.warn("Device found but UI has been destroyed");
            return;
        }

        // A device of another type, or an address already in the map, is ignored, so repeated scan
        // results neither duplicate rows nor reset a status.
        if (deviceType == this.deviceType && !devicesByAddress.containsKey(deviceAddress)) {
            // Newly found devices start as DISCONNECTED.
            SignalDeviceInfo deviceInfo = new SignalDeviceInfo(deviceType, deviceAddress,
                    firmwareVersion, serialNumber, SignalDeviceInfo.Status.DISCONNECTED);

            devicesByAddress.put(deviceAddress, deviceInfo);
            DeviceListHelper.replaceList(view.deviceAdapter, new ArrayList<>(devicesByAddress.values()));
        }
    }

    @Override
    public void onScanStopped() {
        if (model == null) {
            log.warn("Scan stopped but UI has been destroyed");
            return;
        }

        if (firmwareTotal == 0 && logTotal == 0) {
            // Reset the scan button only when no firmware or log transfer has started
            view.updateMainButton(contextHolder.getStartScanButtonText(), true);
        }
    }

    @Override
    public void onAttach() {
        // Set the starting firmware text
        view.updateFirmwareText.setText(String.format("%s%s",
                view.getContext().getResources().getString(R.string.prepare_update_firmware_text),
                firmwareVersion));
        view.updateMainButton(contextHolder.getStartScanButtonText(), true);
    }

    @Override
    public void onDetach() {
        // Ensure the scanner is stopped
        BleScanner scanner = (BleScanner) bleDeviceManager.scanner;
        // The scanner itself is the callback passed to stopLeScan, and its scanning flag is reset
        // by hand right after.
        scanner.bluetoothAdapter.stopLeScan(scanner);
        scanner.scanning = false;
        disconnectAll();
    }

    /**
     * Disconnect from all devices that are neither connecting nor disconnected
     */
    public void disconnectAll() {
        for (Map.Entry<String, SignalDeviceInfo> entry : devicesByAddress.entrySet()) {
            SignalDeviceInfo v = entry.getValue();

            // Devices still connecting or already disconnected get no disconnect call. Every other
            // status, including idle and updating, does.
            if (v.currentStatus != SignalDeviceInfo.Status.CONNECTING
                    && v.currentStatus != SignalDeviceInfo.Status.DISCONNECTED) {
                bleDeviceManager.disconnect(v.deviceAddress);
            }
        }
    }
}
