/*
 * Shows the device-not-supported error through the scan presenter's model with true as the second
 * argument, packaged as a Runnable so it can be posted and run later.
 */
package presenter;

import com.ixlevik.axon.devicemanager.R;

public final class ShowNotSupportedRunnable implements Runnable {
  public final BarcodeScanPresenter presenter;

  public ShowNotSupportedRunnable(BarcodeScanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    BarcodeScanPresenter p = this.presenter;
    p.model.showError(p.resources.context.getString(R.string.device_not_supported), true);
  }
}
