/*
 * Turns NFC scanner callbacks into calls on the ErrorDialogView held in model. A successful read
 * passes the serial and model to showDialog. An unknown model or a read error is logged and shown
 * as an error message. onDetach disables scanner dispatch; onAttach does nothing.
 */
package presenter;

import app.devicesetup.ui.ErrorDialogView;
import app.login.BasePresenter;
import app.ui2.ResourceStrings;

import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import base.BaseView;

/**
 * Inspects an NFC tag data packet and presents the appropriate view to the user.
 */
public class NfcScanPresenter extends BasePresenter<ErrorDialogView, BaseView> implements NfcManager.NfcCallback {
  public static final Logger logger = LoggerFactory.getLogger("NfcScanPresenter");
  public NfcManager scanner;
  public ResourceStrings resources;

  public NfcScanPresenter(NfcManager scanner, ResourceStrings resources) {
    this.scanner = scanner;
    this.resources = resources;
  }

  @Override
  public void onAttach() {
  }
  
  @Override
  public void onDataRead(String serial, String model) {
    this.model.showDialog(serial, model);
  }

  @Override
  public void onUnknownModel() {
    logger.warn("unsupported device found");
    // Both failure paths pass addRetry as true, so the error is shown with a retry option.
    model.showError(resources.context.getString(R.string.device_not_supported), true);
  }

  @Override
  public void onReadError() {
    logger.info("nfc data error");
    model.showError(resources.context.getString(R.string.nfc_data_error), true);
  }

  @Override
  public void onDetach() {
    scanner.disableDispatch();
  }
}
