/*
 * Click handler for two screens. From SettingsActivity it calls showBack on the model. From
 * UpdateFirmwareView it acts on the BulkUpdatePresenter: with no firmware or log work pending it
 * starts a scan, otherwise it resets all progress and removes devices that have finished. The
 * presenter's totals, progress maps and devicesByAddress are shared with the rest of the bulk
 * update flow.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import app.bulkupdate.BulkUpdatePresenter;
import app.ui.UpdateFirmwareView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ScanClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                SettingsActivity activity = (SettingsActivity) this.target;
                activity.presenter.model.showBack();
                break;
            default:
                UpdateFirmwareView firmwareView = (UpdateFirmwareView) this.target;
                BulkUpdatePresenter presenter = firmwareView.presenter;
                // Both totals at zero mean no firmware update or log transfer has been started, so
                // the button acts as a scan button.
                if (presenter.logTotal == 0 && presenter.firmwareTotal == 0) {
                    // The scan runs for 30000 ms, i.e. 30 seconds, and reports back to the
                    // presenter; the main button is disabled while it runs.
                    presenter.bleDeviceManager.startScan(30000L, presenter);
                    presenter.view.updateMainButton(presenter.contextHolder.context.getString(R.string.scanning_button_text), false);
                } else {
                    UpdateFirmwareView view2 = presenter.view;
                    String version = presenter.firmwareVersion;
                    // Both progress bars are reset to a max and progress of 0, and the log bar and
                    // text are hidden.
                    view2.updateFirmwareProgress.setMax(0);
                    view2.updateFirmwareProgress.setProgress(0);
                    TextView textView = view2.updateFirmwareText;
                    textView.setText(String.format("%s%s", view2.getContext().getResources().getString(R.string.prepare_update_firmware_text), version));
                    // Counters and per-address maps are cleared together so the next totals are
                    // not added to stale values.
                    presenter.firmwareTotal = 0;
                    presenter.firmwareProgress = 0;
                    presenter.firmwareProgressByAddress.clear();
                    view2.sendLogProgress.setMax(0);
                    view2.sendLogProgress.setProgress(0);
                    view2.sendLogProgress.setVisibility(View.INVISIBLE);
                    view2.sendLogText.setVisibility(View.INVISIBLE);
                    presenter.logTotal = 0;
                    presenter.logProgress = 0;
                    presenter.logProgressByAddress.clear();
                    // The iterator's remove is used so the map can be changed while it is being
                    // walked without ConcurrentModificationException.
                    Iterator<Map.Entry<String, SignalDeviceInfo>> it = presenter.devicesByAddress.entrySet().iterator();
                    while (it.hasNext()) {
                        SignalDeviceInfo deviceInfo = it.next().getValue();
                        // Only devices whose log or firmware step is complete are dropped; others
                        // stay in devicesByAddress.
                        if (deviceInfo.currentStatus == SignalDeviceInfo.Status.LOG_COMPLETE || deviceInfo.currentStatus == SignalDeviceInfo.Status.FIRMWARE_COMPLETE) {
                            it.remove();
                            presenter.bleDeviceManager.disconnect(deviceInfo.deviceAddress);
                            // The adapter is rebuilt after each removal from the remaining
                            // devices, e.g. 4 devices with 2 complete are refreshed twice, ending
                            // with 2.
                            ArrayList<SignalDeviceInfo> deviceInfoList = new ArrayList<>(presenter.devicesByAddress.values());
                            presenter.view.deviceAdapter.setDevices(new ArrayList<>(), deviceInfoList);
                        }
                    }
                    // The main button is enabled again with the start-scan text after the reset.
                    presenter.view.updateMainButton(presenter.contextHolder.getStartScanButtonText(), true);
                }
                break;
        }
    }


    public ScanClickListener(SettingsActivity activity) {
        this.type = 0;
        this.target = activity;
    }


    public ScanClickListener(UpdateFirmwareView firmwareView) {
        type = 1;
        target = firmwareView;
    }
}
