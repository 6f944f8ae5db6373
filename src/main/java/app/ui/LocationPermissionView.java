/*
 * Screen for the location permission notice, driven by a ScanPresenter; its OK button stops the
 * presenter model's scan.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ixlevik.axon.devicemanager.R;

import app.bulkupdate.ScanPresenter;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.views.DeviceLookupView;

import navigation.RegistrationNavigator;

public class LocationPermissionView extends RegistrationNavigator<ScanPresenter> implements DeviceLookupView {

  public ScanPresenter permissionState;

  @Override
  public int getLayoutId() {
    return R.layout.location_permission_notice_layout;
  }

  @Override
  public String getScreenName() {
    return "Location Permission";
  }

  public LocationPermissionView(ViewGroup container, DeviceInfoBuilder deviceInfoBuilder) {
    super(container, deviceInfoBuilder);
  }

  /**
   * The cast throws ClassCastException for any other presenter type; the kept reference is what
   * the OK button uses.
   */
  @Override
  public void setPresenter(BasePresenter p) {
    ScanPresenter state = (ScanPresenter) p;
    super.setPresenter(state);
    this.permissionState = state;
  }

  @Override
  public void onRefresh() {
    // Runs on each refresh and replaces any earlier listener, so the button holds one listener,
    // which reads permissionState at click time.
    findView(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        permissionState.model.stopScan();
      }
    });
  }
}
