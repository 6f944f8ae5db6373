/*
 * Click handler for the show-me row that tells the owning view's presenter model the scan has
 * stopped.
 */
package app.ui;

import android.view.View;

public class NavClickListener implements View.OnClickListener {

  public final SignalConnectView owner;

  public NavClickListener(SignalConnectView signalConnectView) {
    this.owner = signalConnectView;
  }

  @Override
  public void onClick(View v) {
    owner.presenter.model.onScanStopped();
  }
}
