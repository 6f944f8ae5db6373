/*
 * Forwards a tap on a device row's button to the selection listener held by the adapter, passing
 * along the device that was captured when this listener was built.
 */
package devicemanager.ui;

import android.view.View;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

public final class DeviceInfoClickListener
    implements View.OnClickListener
{
  public final SignalDeviceAdapter adapter;
  public final SignalDeviceInfo device;

  public DeviceInfoClickListener(
      SignalDeviceAdapter adapter,
      SignalDeviceInfo device)
  {
    this.adapter = adapter;
    this.device = device;
  }

  @Override
  public final void onClick(View view)
  {
    final SignalDeviceAdapter adapter = this.adapter;
    final SignalDeviceInfo device = this.device;

    // The adapter's listener field is read when the tap happens, so a listener set on the adapter
    // after binding is the one that gets the device.
    adapter.listener.onDeviceSelected(device);
  }
}
