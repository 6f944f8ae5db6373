/*
 * Shows devices in a RecyclerView: first the devices list, then the footerDevices list, with a
 * separator drawn above the first footer row. Each row shows the device's type name, serial number
 * and firmware version. Depending on the device's current status, it also shows either a status
 * text or a button. Tapping the button reaches the listener through a DeviceInfoClickListener.
 * setDevices copies new lists in and redraws everything. lastAnimatedPosition makes each position
 * slide in only the first time it is bound.
 */
package devicemanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class SignalDeviceAdapter
    extends RecyclerView.Adapter
{
  public final Context context;
  @NonNull
  public final LayoutInflater inflater;
  /**
   * DeviceInfoClickListener reads this when a tap happens, so replacing it also affects rows that
   * are already bound.
   */
  public SignalDeviceSelectionListener listener;
  /**
   * Rows 0 to devices.size()-1 come from this list; footerDevices fill the positions after it.
   */
  public List<SignalDeviceInfo> devices;
  public List<SignalDeviceInfo> footerDevices;
  // This will be used to keep track of last animated item
  // and we will avoid applying animation onBinding again
  // so items will only animate once when first displayed
  public int lastAnimatedPosition = -1;

  /**
   * Receives the device of a row whose connect or option button was tapped.
   */
  public interface SignalDeviceSelectionListener {
    void onDeviceSelected(SignalDeviceInfo device);
  }

  public SignalDeviceAdapter(Context context, SignalDeviceSelectionListener listener) {
    this.context = context;
    this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    this.listener = listener;
    this.footerDevices = new ArrayList<>();
    this.devices = new ArrayList<>();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.signal_device_item_view, parent, false);
    return new SignalDeviceViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SignalDeviceInfo device;
    SignalDeviceViewHolder deviceHolder = (SignalDeviceViewHolder) holder;
    int devicesSize = devices.size();

    // The first footer row sits at index devices.size() and carries the separator. Example: with 3
    // devices and 2 footer devices, position 3 shows footerDevices[0] with the separator and
    // position 4 shows footerDevices[1] without it.
    if (position == devicesSize && !footerDevices.isEmpty()) {
      deviceHolder.listSeparator.setVisibility(View.VISIBLE);
      device = footerDevices.get(0);
    } else if (position < devicesSize) {
      device = devices.get(position);
      deviceHolder.listSeparator.setVisibility(View.GONE);
    } else {
      // This branch covers footer rows after the first. The separator is set to GONE explicitly
      // because a recycled row may have shown it.
      device = footerDevices.get(position - devicesSize);
      deviceHolder.listSeparator.setVisibility(View.GONE);
    }

    // Only types 1 and 3 have name strings. Any other type clears the text, so a recycled row
    // never shows a stale name.
    switch(device.deviceType) {
      case 1:
        deviceHolder.deviceNameText.setText(context.getResources().getString(R.string.asu));
        break;
      case 3:
        deviceHolder.deviceNameText.setText(context.getResources().getString(R.string.signal_sidearm));
        break;
      default:
        deviceHolder.deviceNameText.setText("");
        break;
    }

    deviceHolder.serialNumberText.setText(device.serialNumber);
    deviceHolder.firmwareVersionText.setText(device.firmwareVersion);

    // Only FIRMWARE_COMPLETE and LOG_COMPLETE set this, which turns on the check icon below.
    boolean isCompleted = false;

    // Progress, failure and connecting states show a status text and hide the button. DISCONNECTED
    // shows the button labelled as connect. Every other status shows the option button.
    switch (device.currentStatus) {
      case PREPARING_FIRMWARE_UPDATE:
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.prepare_firmware_update_text));
        break;
      case UPDATING_FIRMWARE:
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.start_firmware_update_text));
        break;
      case FIRMWARE_COMPLETE:
        isCompleted = true;
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.firmware_update_complete_text));
        break;
      case SENDING_LOG:
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.start_sending_log_text));
        break;
      case LOG_COMPLETE:
        isCompleted = true;
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.send_log_complete_text));
        break;
      case SEND_LOG_FAIL:
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.send_log_fail));
        break;
      case CONNECTING:
        showStatusMessage(deviceHolder, context.getResources().getString(R.string.connecting_to_device));
        break;
      case DISCONNECTED:
        showActionButton(deviceHolder, device, true);
        break;
      default:
        showActionButton(deviceHolder, device, false);
        break;
    }

    deviceHolder.completeCheck.setVisibility(isCompleted ? View.VISIBLE : View.GONE);

    // If the list got smaller than the last animated
    // position, reset the lastAnimatedPosition to the
    // last item of the list
    if (lastAnimatedPosition >= devices.size() + footerDevices.size()) {
      // Example: if position 9 was last animated and the list shrinks to 4 rows, the mark drops to
      // 3. Rows 0 to 3 then do not animate again, but a fifth row added later will.
      lastAnimatedPosition = devices.size() + footerDevices.size() - 1;
    }

    // If the current position is higher than the last
    // animated one then we need to run the animation
    // and update variable
    if (position > lastAnimatedPosition) {
      // After the start, the mark moves to this position. So if binding jumps straight to row 20,
      // rows 10 to 19 bound later do not animate, and scrolling back up never does.
      Animation marquee = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
      holder.itemView.startAnimation(marquee);
      lastAnimatedPosition = position;
    }
  }

  /**
   * The status text and the button share one slot: this shows the text and sets the button to
   * GONE.
   */
  public final void showStatusMessage(SignalDeviceViewHolder deviceHolder, String message) {
    deviceHolder.currentStatusText.setVisibility(View.VISIBLE);
    deviceHolder.optionButton.setVisibility(View.GONE);
    deviceHolder.currentStatusText.setText(message);
  }

  /**
   * A new DeviceInfoClickListener is attached on every call, so the button of a recycled row
   * reports the device now bound.
   */
  public final void showActionButton(SignalDeviceViewHolder deviceHolder, SignalDeviceInfo device, boolean isDisconnected) {
    deviceHolder.currentStatusText.setVisibility(View.GONE);
    deviceHolder.optionButton.setVisibility(View.VISIBLE);
    deviceHolder.optionButton.setText(context.getResources().getString(isDisconnected ? R.string.connect : R.string.option_button_text));

    deviceHolder.optionButton.setOnClickListener(new DeviceInfoClickListener(SignalDeviceAdapter.this, device));
  }

  @Override
  public int getItemCount() {
    return devices.size() + footerDevices.size();
  }

  /**
   * Copies the elements of both arguments into the adapter's own lists. Those lists are cleared
   * first, so passing the adapter's own devices or footerDevices list would leave it empty.
   */
  public void setDevices(List<SignalDeviceInfo> devices, List<SignalDeviceInfo> footerDevices) {
    this.devices.clear();
    this.footerDevices.clear();
    this.devices.addAll(devices);
    this.footerDevices.addAll(footerDevices);
    notifyDataSetChanged();
  }

  /**
   * Finds each row's views once when the row is inflated; onBindViewHolder then sets the text and
   * visibility of the status text, button, check icon and separator for each device.
   */
  public static class SignalDeviceViewHolder extends RecyclerView.ViewHolder {
    public TextView deviceNameText;
    public TextView serialNumberText;
    public TextView firmwareVersionText;
    public TextView currentStatusText;
    public ImageView completeCheck;
    public Button optionButton;
    public View listSeparator;

    public SignalDeviceViewHolder(@NonNull View itemView) {
      super(itemView);

      deviceNameText = itemView.findViewById(R.id.device_name);
      serialNumberText = itemView.findViewById(R.id.serial_number);
      firmwareVersionText = itemView.findViewById(R.id.firmware_version);
      currentStatusText = itemView.findViewById(R.id.current_status);

      optionButton = itemView.findViewById(R.id.option_button);
      listSeparator = itemView.findViewById(R.id.list_separator);
      completeCheck = itemView.findViewById(R.id.complete_check);
    }
  }
}
