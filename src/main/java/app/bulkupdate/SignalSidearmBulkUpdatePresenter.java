/*
 * Drives bulk firmware updates of Signal devices. An NFC read gives a serial number and model,
 * which starts a BLE scan. When the scan reports that serial number, the scan stops, NFC dispatch
 * is disabled, and the device is connected with a SidearmConnectionListener. Device state is kept
 * in four maps keyed by address plus an optional connectingDevice, and getAllDevices and
 * getCompletedDevices flatten them for the view. Most callbacks return with a warning when model
 * is null; onScanTimeout checks view instead.
 */
package app.bulkupdate;

import ble.signal.BleDevice;
import ble.signal.DeviceManager;
import ble.signal.ScanCallback;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;
import com.ixlevik.sdk.network.services.LogUploadApi;
import app.ui2.ResourceStrings;
import app.ui2.AsyncRunner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.storage.PreferenceStore;
import app.login.BasePresenter;
import app.ble.BleScanner;
import app.devicesetup.ui.ScanView;
import app.views.SignalScanView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalSidearmBulkUpdatePresenter extends BasePresenter<ScanView, SignalScanView> implements ScanCallback, NfcManager.NfcCallback {

    public final Logger logger = LoggerFactory.getLogger("SignalSidearmBulkUpdatePresenter");
    public final DeviceManager bleManager;
    public final NfcManager deviceManager;
    public Map<String, Integer> progressByAddress = new HashMap<>();
    /**
     * Sum of the totalPercent values, one per device address, added by
     * FirmwareUpdateCallback.onProgress.
     */
    public int totalProgress;
    public int count;
    /**
     * Latest reported percent for each device address, summed to give the shown progress.
     */
    public Map<String, Integer> percentByAddress = new HashMap<>();
    /**
     * This map and the three below are keyed by device address.
     */
    public Map<String, SignalDeviceInfo> updatingDevices = new HashMap<>();
    public Map<String, SignalDeviceInfo> pendingDevices = new HashMap<>();
    public Map<String, SignalDeviceInfo> completedDevices = new HashMap<>();
    public Map<String, SignalDeviceInfo> failedDevices = new HashMap<>();
    public String firmwarePath;
    public String firmwareVersion;
    public String hardwareVersion;
    public String modelName;
    public boolean scanning;
    public final AsyncRunner<Boolean> booleanState = new AsyncRunner<>();
    /**
     * Placeholder entry with an empty address, shown while a device read over NFC is being looked
     * for and connected.
     */
    public SignalDeviceInfo connectingDevice;
    public String statusText;
    /**
     * Serial number from the latest accepted NFC read, matched against BLE scan results.
     */
    public String targetSerialNumber;
    public ResourceStrings resources;
    public LogUploadApi logUploadApi;

    public SignalSidearmBulkUpdatePresenter(int unusedCount, String firmwarePath, String firmwareVersion, String hardwareVersion, String modelName, DeviceManager bleManager, NfcManager deviceManager, PreferenceStore preferenceStore, ResourceStrings resourceStrings, LogUploadApi logUploadApi) {
        this.firmwarePath = firmwarePath;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.modelName = modelName;
        this.bleManager = bleManager;
        this.deviceManager = deviceManager;
        // The preference key is the decimal text of unusedCount, so 3 reads key "3", and a missing
        // key gives an empty string.
        statusText = preferenceStore.preferences.getString(String.valueOf(unusedCount), "");
        resources = resourceStrings;
        this.logUploadApi = logUploadApi;
    }

    @Override
    public void onScanStopped() {
        if (model == null) {
            logger.warn("Scan stopped but UI has been destroyed");
            return;
        }
        // NFC dispatch is re-enabled only while scanning is true.
        if (scanning) {
            deviceManager.enableDispatch();
        }
        connectingDevice = null;
        view.showSignalDevices(getCompletedDevices(), getAllDevices());
        // Help is shown only when every list is empty.
        if (getAllDevices().size() == 0 && getCompletedDevices().size() == 0) {
            view.showSignalHelp();
        }
    }

    @Override
    public void onUnknownModel() {
    }

    @Override
    public void onDataRead(final String serialNumber, String cameraModel) {
        if (model == null) {
            logger.warn("Found device NFC but UI has been destroyed");
            return;
        }
        // A serial number that is already listed is ignored, so reading the same tag again does
        // not start another scan.
        for(SignalDeviceInfo deviceInfo:getCompletedDevices()){
            if(deviceInfo.serialNumber.equals(serialNumber)){
                return;
            }
        }
        for(SignalDeviceInfo deviceInfo:getAllDevices()){
            if(deviceInfo.serialNumber.equals(serialNumber)){
                return;
            }
        }
        targetSerialNumber = serialNumber;
        // The model name is looked up in BleDevice.deviceNames to get its numeric key. If nothing
        // matches, no placeholder is shown, but the scan still starts.
        for (Map.Entry<Integer, String> global : BleDevice.deviceNames.entrySet()) {
            if (global.getValue().equals(cameraModel)) {
                connectingDevice = new SignalDeviceInfo(global.getKey(), "", serialNumber, "", SignalDeviceInfo.Status.CONNECTING);
                view.showSignalDevices(getCompletedDevices(), getAllDevices());
                break;
            }
        }
        view.dismissDialog();
        // The scan runs for 30000 ms, which is 30 seconds.
        bleManager.startScan(30000L, this);
    }

    @Override
    public void onReadError() {
        if (model == null) {
            logger.warn("NFC error but UI has been destroyed");
            return;
        }
        model.showDeviceName(resources.context.getString(R.string.nfc_data_error));
    }

    @Override
    public void onDeviceFound(String deviceAddress, int recordingMode, String modelName, String serialNumber, int deviceSignal) {
        if (model == null) {
            logger.warn("Device found but UI has been destroyed");
            return;
        }
        // Scan results with any other serial number are ignored.
        if (serialNumber.equals(targetSerialNumber)) {
            logger.info("Device found with serial number {}", serialNumber);
            // Stop the BLE scan before connecting to the found device
            BleScanner scanner = (BleScanner) bleManager.scanner;
            scanner.bluetoothAdapter.stopLeScan(scanner);
            scanner.scanning = false;
            deviceManager.disableDispatch();
            SignalDeviceInfo deviceInfo = new SignalDeviceInfo(recordingMode, deviceAddress, serialNumber, modelName, SignalDeviceInfo.Status.DISCONNECTED);
            // The listener is registered before connect so that it receives this device's
            // connection events.
            bleManager.connectionListeners.put(deviceInfo.deviceAddress, new SidearmConnectionListener(this, deviceInfo));
            // The device must already be held in bleManager.devices under the scanned address.
            BleDevice device = bleManager.devices.get(deviceInfo.deviceAddress);
            device.setCallback(bleManager);
            device.connect();
        }
    }

    @Override
    public void onScanTimeout() {
        if (view == null) {
            logger.warn("Scan timeout but UI has been destroyed");
            return;
        }
        // After a timeout, NFC dispatch is re-enabled so another tag can be read, and statusText
        // is shown.
        deviceManager.enableDispatch();
        view.showMessage(statusText);
    }

    @Override
    public void onDetach() {
        deviceManager.disableDispatch();
    }

    public final List<SignalDeviceInfo> getCompletedDevices() {
        return new ArrayList<>(completedDevices.values());
    }

    public final List<SignalDeviceInfo> getAllDevices() {
        // Returns a new list each time, in this order: updating, pending, failed, then the
        // connecting placeholder if there is one.
        List<SignalDeviceInfo> devices = new ArrayList<>(updatingDevices.values());
        devices.addAll(pendingDevices.values());
        devices.addAll(failedDevices.values());
        if (connectingDevice != null) {
            devices.add(connectingDevice);
        }
        return devices;
    }

}
