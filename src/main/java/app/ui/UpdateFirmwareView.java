/*
 * Firmware update screen bound to a BulkUpdatePresenter. setPresenter casts and keeps the
 * presenter, looks up the text, progress and list views, and wires the main button and device list
 * to listener objects built around this view. The class extends the raw RegistrationNavigator
 * type, so the presenter's concrete type is held only in the presenter field. updateMainButton
 * changes the button's label and enabled state after that wiring.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;

import app.bulkupdate.BulkUpdatePresenter;
import app.devicemanager.register.SignalCallbacks;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.settings.ScanClickListener;

import devicemanager.ui.SignalDeviceAdapter;

import navigation.RegistrationNavigator;

public class UpdateFirmwareView extends RegistrationNavigator {
  public TextView updateFirmwareText;
  public TextView sendLogText;
  public Button mainButton;
  public ProgressBar updateFirmwareProgress;
  public ProgressBar sendLogProgress;
  public RecyclerView deviceList;
  public SignalDeviceAdapter deviceAdapter;
  public BulkUpdatePresenter presenter;

  public UpdateFirmwareView(ViewGroup container, DeviceInfoBuilder deviceInfoBuilder) {
   super(container, deviceInfoBuilder);
  }

  @Override
  public int getLayoutId() {
    return R.layout.asu_bulk_update_layout;
  }

  @Override
  public String getScreenName() {
    return "Signal Update Asu";
  }

  @Override
  public void setPresenter(BasePresenter p) {
    BulkUpdatePresenter presenter = (BulkUpdatePresenter) p;
    super.setPresenter(presenter);
    // The field is set before the listeners below receive this view.
    this.presenter = presenter;
    updateFirmwareText = (TextView) findView(R.id.update_firmware_text);
    sendLogText = (TextView) findView(R.id.send_log_text);
    updateFirmwareProgress = (ProgressBar) findView(R.id.update_firmware_progress_bar);
    sendLogProgress = (ProgressBar) findView(R.id.send_log_progress_bar);
    deviceList = (RecyclerView) findView(R.id.device_list);

    mainButton = (Button) findView(R.id.main_button);
    mainButton.setOnClickListener(new ScanClickListener(this));

    deviceAdapter = new SignalDeviceAdapter(getContext(), new SignalCallbacks(this));
    // Vertical orientation with reverse layout false lists devices top to bottom in adapter order.
    deviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    deviceList.setAdapter(deviceAdapter);
  }

  /**
   * Call only after setPresenter, which assigns mainButton.
   */
  public void updateMainButton(String text, boolean enabled) {
    mainButton.setEnabled(enabled);
    mainButton.setText(text);
  }
}
