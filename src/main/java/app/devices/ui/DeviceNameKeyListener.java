/*
 * Handles the Enter key in the bulk rename field. Only an Enter ACTION_DOWN is handled: an empty
 * name closes the sheet, one character shows an error, and two or more send an update for the
 * first selected device. Every other key event returns false and falls through to the EditText.
 */
package app.devices.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ixlevik.axon.devicemanager.EventInsertFunction;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;
import devicemanager.network.DeviceCallback;
import devicemanager.network.DeviceManagerClient;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import java.util.Map;
import java.util.Objects;

import presenter.DeviceBulkActionPresenter;

public final class DeviceNameKeyListener implements View.OnKeyListener {
    public final BulkActionScreen screen;

    public DeviceNameKeyListener(BulkActionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        BulkActionScreen screen = this.screen;
        Objects.requireNonNull(screen);
        int action = event.getAction();
        boolean handled = false;
        if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            DeviceBulkActionPresenter presenter = screen.presenter;
            String s = ((EditText) view).getText().toString();
            Objects.requireNonNull(presenter);
            // Empty input sends nothing; the view's showContent dismisses the name sheet on
            // BulkActionScreen.
            if (s.isEmpty()) {
                presenter.view.showContent();
            } else if (s.length() < 2) {
                presenter.view.showTitle(presenter.uiResources.context.getString(R.string.device_name_min_char_error));
            } else {
                Map<String, String> properties = presenter.getHomeIdsBySerial();
                Map<String, String> attributesMap = presenter.getErrorStatuses();
                DeviceManagerClient client = presenter.apiClient;
                // Renames only the first selected device. The selection must hold at least one
                // device, or get(0) throws.
                Device device = presenter.application.devices.get(0);
                // The two presenter maps travel with the callback that handles the update's
                // result.
                EventInsertFunction callback = new EventInsertFunction(presenter, properties, attributesMap);
                // Without a service, no request is made and the client's unauthorized handling
                // runs instead.
                if (client.service == null) {
                    client.handleUnauthorized();
                } else {
                    String id = device.getId();
                    String serial = device.getSerial();
                    String deviceType = device.getDeviceType();
                    String make = device.getMake();
                    String model = device.getModel();
                    String partnerId = device.getPartnerId();
                    String ownerId = device.getOwnerId();
                    String ownerType = device.getOwnerType();
                    Device.Attributes attributes = device.attributes;
                    // Copies every field of the device unchanged except the name, which becomes
                    // the typed text s.
                    Device updated = Device.fromParams(id, serial, s, deviceType, make, model, partnerId, ownerId,
                            ownerType, attributes.status, attributes.status2, attributes.errorStatus);
                    DataWrapper wrapper = new DataWrapper<>(updated);
                    (client.call = client.service.updateDevice(client.partnerId, updated.id, wrapper))
                            .enqueue(new DeviceCallback(client, callback));
                }
            }
            // True for each Enter ACTION_DOWN, whatever branch ran, so the key is consumed.
            handled = true;
        }

        return handled;
    }
}
