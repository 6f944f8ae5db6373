/*
 * Shows a dialog with the given key and value on the scan presenter's model, packaged as a
 * Runnable so the call can be posted and run later.
 */
package presenter;

import app.devicesetup.ui.ErrorDialogView;

public final class ForwardMessageRunnable implements Runnable {
  public final BarcodeScanPresenter target;
  public final String key;
  public final String value;

  public ForwardMessageRunnable(BarcodeScanPresenter presenter, String key, String value) {
    this.target = presenter;
    this.key = key;
    this.value = value;
  }

  @Override
  public final void run() {
    ((ErrorDialogView) target.model).showDialog(key, value);
  }
}
