/*
 * Forwards a device chosen in the signal device list to the owning view's presenter model, which
 * shows that device's signal; it reads owner.presenter at click time.
 */
package app.ui;

import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import devicemanager.ui.SignalDeviceAdapter;

public class DeviceClickBridge implements SignalDeviceAdapter.SignalDeviceSelectionListener {

  public final SignalConnectView owner;

  public DeviceClickBridge(SignalConnectView signalConnectView) {
    this.owner = signalConnectView;
  }

  @Override
  public void onDeviceSelected(SignalDeviceInfo info) {
    owner.presenter.model.showSignal(info);
  }
}
