/*
 * Holds what barcode scanning needs beyond the presenter base: the permission checker, string
 * resources and application. They sit in public fields so the permission listener and the
 * runnables in this package can reach them through a presenter reference.
 */
package presenter;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;

import app.login.BasePresenter;
import app.ui2.ResourceStrings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.devices.ui.BarcodeScanScreen;
import app.devicesetup.ui.DeviceLookup;
import app.devicesetup.ui.ErrorDialogView;

/**
 * Presenter for managing interactions for scanning barcodes.
 */
public class BarcodeScanPresenter extends BasePresenter<ErrorDialogView, BarcodeScanScreen> {
  public static final Logger logger = LoggerFactory.getLogger("BarcodeScanPresenter");

  public DeviceManagerApplication app;
  public DeviceLookup permissionChecker;

  public ResourceStrings resources;

  public BarcodeScanPresenter(DeviceLookup permissionChecker,
                              ResourceStrings resources,
                              DeviceManagerApplication app) {
    this.permissionChecker = permissionChecker;
    this.resources = resources;
    this.app = app;
  }

  /**
   * Attach and detach do no work here; CameraPermissionListener, ForwardMessageRunnable and
   * ShowNotSupportedRunnable drive the screen by reading this presenter's fields.
   */
  @Override
  public void onAttach() {
  }

  @Override
  public void onDetach() {
  }

}
