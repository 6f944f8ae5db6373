/*
 * Reacts to a permission result for the barcode scanner by restarting the scanner when camera
 * access is granted, or logging and showing the camera-permission error through the presenter's
 * model when it is refused.
 */
package presenter;

import com.ixlevik.axon.devicemanager.R;

import app.devicesetup.ui.DeviceLookup;

public final class CameraPermissionListener implements DeviceLookup.ResultCallback {
  public final BarcodeScanPresenter presenter;

  public CameraPermissionListener(BarcodeScanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onResult(String permission, boolean result) {
    BarcodeScanPresenter p = this.presenter;
    // Results for any other permission are ignored, so neither the view nor the model is touched.
    if ("android.permission.CAMERA".equals(permission)) {
      if (result) {
        p.view.restartScanner();
      } else {
        BarcodeScanPresenter.logger.info("camera permission denied by user");
        p.model.showError(p.resources.context.getString(R.string.error_camera_permission), false);
      }
    }
  }
}
