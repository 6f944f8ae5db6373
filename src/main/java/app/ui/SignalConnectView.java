/*
 * Bulk-update screen for signal devices. setPresenter binds the layout's views, the device list
 * adapter and the show-me click handler, and the presenter then drives the screen through the
 * SignalScanView callbacks. Firmware updates and log sending each have their own progress area,
 * shown, reset or hidden by separate callbacks. The clear button, armed by showSearching, edits
 * the presenter's device maps directly and then calls back into this view to redraw the list,
 * reset both areas and decide whether the help notice appears.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import app.bulkupdate.SignalSidearmBulkUpdatePresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.views.SignalScanView;

import devicemanager.ui.SignalDeviceAdapter;

import navigation.RegistrationNavigator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignalConnectView extends RegistrationNavigator<SignalSidearmBulkUpdatePresenter> implements SignalScanView {
  public LinearLayout showMeLayout;
  public LinearLayout addDeviceNotice;
  public Button clearButton;
  public TextView updateFirmwareText;
  public TextView sendLogText;
  public ProgressBar updateProgress;
  public ProgressBar sendLogProgress;
  public RecyclerView deviceList;
  public SignalDeviceAdapter deviceAdapter;
  public SignalSidearmBulkUpdatePresenter presenter;

  @Override
  public int getLayoutId() {
    return R.layout.signal_sidearm_bulk_update_layout;
  }

  @Override
  public String getScreenName() {
    return "Signal Connect Devices";
  }

  public SignalConnectView(ViewGroup container, DeviceInfoBuilder deviceInfoBuilder) {
    super(container, deviceInfoBuilder);
  }

  /**
   * Every show method uses fields assigned here, so none may run before this; the parameter
   * shadows the presenter field, which is set separately below for the click handlers.
   */
  @Override
  public void setPresenter(BasePresenter p) {
    SignalSidearmBulkUpdatePresenter presenter = (SignalSidearmBulkUpdatePresenter) p;
    super.setPresenter(presenter);
    deviceList = (RecyclerView) findView(R.id.device_list);
    updateFirmwareText = (TextView) findView(R.id.update_firmware_text);
    sendLogText = (TextView) findView(R.id.send_log_text);
    clearButton = (Button) findView(R.id.clear_complete_button);
    showMeLayout = (LinearLayout) findView(R.id.show_me);
    addDeviceNotice = (LinearLayout) findView(R.id.add_device_notice);
    updateProgress = (ProgressBar) findView(R.id.update_firmware_progress_bar);
    sendLogProgress = (ProgressBar) findView(R.id.send_log_progress_bar);
    this.presenter = presenter;

    showMeLayout.setClickable(true);
    // NavClickListener and DeviceClickBridge read this view's presenter when clicked, so they see
    // the field assigned above.
    showMeLayout.setOnClickListener(new NavClickListener(this));

    deviceAdapter = new SignalDeviceAdapter(getContext(), new DeviceClickBridge(this));
    deviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    deviceList.setAdapter(deviceAdapter);
  }

  @Override
  public void showSignalDevices(List<SignalDeviceInfo> connected, List<SignalDeviceInfo> disconnected) {
    deviceAdapter.setDevices(connected, disconnected);
  }

  @Override
  public void dismissDialog() {
    addDeviceNotice.setVisibility(View.GONE);
  }

  @Override
  public void showSignalHelp() {
    addDeviceNotice.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMessage(String msg) {
    // The %s%s format joins the resource text and msg with nothing between them, so any spacing
    // must come from the resource text or msg.
    updateFirmwareText.setText(String.format("%s%s", getContext().getResources().getString(R.string.prepare_update_firmware_text), msg));
    clearButton.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showTitle(String title) {
    // A maximum and progress of zero leave the firmware bar empty until showSnapshot sets a real
    // total.
    updateProgress.setMax(0);
    updateProgress.setProgress(0);
    updateFirmwareText.setText(String.format("%s%s",
            getContext().getResources().getString(R.string.prepare_update_firmware_text),
            title));
  }

  @Override
  public void setButtonEnabled(boolean enabled) {
    if (enabled) {
      clearButton.setVisibility(View.INVISIBLE);
    } else {
      clearButton.setVisibility(View.VISIBLE);
    }
    clearButton.setEnabled(false);
    clearButton.setOnClickListener(null);
  }

  @Override
  public void showSnapshot(String statusMessage, int percent, int total) {
    String formatted = String.format("%s%s", getContext().getResources().getString(R.string.updating_firmware_text), statusMessage);
    updateFirmwareText.setText(formatted);
    // The bar fills by percent over total, so percent is a count on the same scale: with total 200
    // and percent 50 it shows one quarter.
    updateProgress.setMax(total);
    updateProgress.setProgress(percent);
  }

  @Override
  public void showConnecting() {
    // Resets the log bar to empty and hides both log widgets; showProgress makes them visible
    // again.
    sendLogProgress.setMax(0);
    sendLogProgress.setProgress(0);
    sendLogProgress.setVisibility(View.INVISIBLE);
    sendLogText.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showProgress(int percent, int total) {
    sendLogText.setVisibility(View.VISIBLE);
    sendLogProgress.setVisibility(View.VISIBLE);
    sendLogText.setText(getContext().getResources().getString(R.string.sending_log_text));
    sendLogProgress.setMax(total);
    sendLogProgress.setProgress(percent);
  }

  @Override
  public void showSearching() {
    // Arms the clear button so it can be pressed to remove completed devices.
    clearButton.setVisibility(View.VISIBLE);
    clearButton.setEnabled(true);
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SignalSidearmBulkUpdatePresenter bulkPresenter = presenter;
        // drop every completed device and refresh the list after each removal
        Iterator<Map.Entry<String, SignalDeviceInfo>> iterator = bulkPresenter.completedDevices.entrySet().iterator();
        while (iterator.hasNext()) {
          String key = iterator.next().getKey();
          // Removing through the iterator rather than the map keeps the running iteration valid.
          iterator.remove();
          ((SignalScanView) bulkPresenter.view).showSignalDevices(bulkPresenter.getAllDevices(), bulkPresenter.getCompletedDevices());
          // The same address key is also dropped from the failed set and the BLE manager's device
          // map, so a cleared device does not linger there.
          bulkPresenter.failedDevices.remove(key);
          bulkPresenter.bleManager.devices.remove(key);
        }
        bulkPresenter.view.showTitle(bulkPresenter.statusText);
        // Totals, counts and per-address maps are zeroed so the next update starts from nothing,
        // and showTitle and showConnecting reset the two bars to match.
        bulkPresenter.totalProgress = 0;
        bulkPresenter.percentByAddress.clear();
        bulkPresenter.view.showConnecting();
        bulkPresenter.count = 0;
        bulkPresenter.progressByAddress.clear();
        bulkPresenter.view.setButtonEnabled(bulkPresenter.getCompletedDevices().size() == 0);
        // Help appears only when both lists are empty; for example, one connected device still
        // listed keeps the notice hidden.
        if (bulkPresenter.getCompletedDevices().size() == 0 && bulkPresenter.getAllDevices().size() == 0) {
          bulkPresenter.view.showSignalHelp();
        }
      }
    });
  }

  @Override
  public void showDialog(String message, String deviceName) {
    Context context = getContext();
    // Only the device name reaches the user and message is not shown, so a name of Unit 7 yields
    // the long toast "Unit 7 disconnected".
    Toast.makeText(context, String.format("%s disconnected", deviceName), Toast.LENGTH_LONG).show();
  }
}
