/*
 * One class serves two unrelated callbacks, and which one works depends on the constructor used.
 * Built with an UpdateFirmwareView, onDeviceSelected connects a disconnected BLE device for the
 * bulk update, or otherwise shows that device. Built with the register help container, onResult
 * delivers the signed agency URL to the model.
 */
package app.devicemanager.register;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.ArrayList;

import app.bulkupdate.BulkConnectionListener;
import app.bulkupdate.BulkUpdatePresenter;
import app.settings.DeviceListHelper;
import app.ui.UpdateFirmwareView;

import ble.signal.BleDevice;
import ble.signal.DeviceManager;

import devicemanager.network.DeviceManagerClient;
import devicemanager.ui.SignalDeviceAdapter;

/**
 * Each method casts owner to the type given to one constructor, so calling it on an instance built
 * with the other constructor throws ClassCastException.
 */
public final class SignalCallbacks implements DeviceManagerClient.ResultCallback, SignalDeviceAdapter.SignalDeviceSelectionListener {
    public final Object owner;

    @Override
    public void onDeviceSelected(SignalDeviceInfo info) {
        BulkUpdatePresenter presenter = ((UpdateFirmwareView) owner).presenter;
        if (info.currentStatus == SignalDeviceInfo.Status.DISCONNECTED) {
            // The connection listener is registered under the address before connect() is called,
            // so events from this connection can find it.
            presenter.bleDeviceManager.connectionListeners.put(info.deviceAddress, new BulkConnectionListener(presenter, info));
            DeviceManager deviceManager = presenter.bleDeviceManager;
            // The address must be present in devices, because the device returned here is used
            // without a null check.
            BleDevice device = deviceManager.devices.get(info.deviceAddress);
            device.setCallback(deviceManager);
            device.connect();
            // The status is set to CONNECTING after connect() is called. The adapter is then
            // refilled from a copy of devicesByAddress so the list shows the new status.
            info.currentStatus = SignalDeviceInfo.Status.CONNECTING;
            UpdateFirmwareView view = presenter.view;
            ArrayList list = new ArrayList<>(presenter.devicesByAddress.values());
            DeviceListHelper.replaceList(view.deviceAdapter, list);
        } else {
            // A device that is not DISCONNECTED, whether connecting or connected, is only shown,
            // not connected again.
            presenter.model.showSignal(info);
        }
    }

    @Override
    public void onResult(Object result) {
        RegisterDeviceHelpContainerPresenter presenter = (RegisterDeviceHelpContainerPresenter) owner;
        String url = (String) result;
        // A null model means the help UI detached before the request finished, so the URL is only
        // logged.
        if (presenter.model == null) {
            RegisterDeviceHelpContainerPresenter.LOG.info("ui detached before sign agency url completes");
        } else {
            presenter.model.showSerial(url);
        }
    }

    public SignalCallbacks(RegisterDeviceHelpContainerPresenter owner) {
        this.owner = owner;
    }

    public SignalCallbacks(UpdateFirmwareView owner) {
        this.owner = owner;
    }
}
