/*
 * Drives the find-device screen. onAttach reports the device count, enables the list button and,
 * in single-scan mode, shows the most recently found device; otherwise it clears
 * application.devices. NfcScanPresenter calls showDialog on its ErrorDialogView model, an
 * interface this class implements. showDialog records analytics and requests devices matching the
 * serial and model, with results going to AddItemCallback. The other ErrorDialogView methods
 * forward to the setup view in model. onDetach detaches whichever child presenters are set and
 * cancels the request held by apiClient.
 */
package presenter;

import android.view.View;
import android.widget.ImageView;

import app.devicesetup.ui.DeviceSetupView;
import app.devicesetup.ui.DeviceLookup;
import app.devicesetup.ui.ErrorDialogView;
import app.devices.DeviceInfoBuilder;
import app.devices.ui.BarcodeScanScreen;
import app.devices.ui.FindDevicePage;
import app.devices.ui.NfcScanPage;
import app.login.BasePresenter;
import app.ui2.ConfirmDialogConfig;
import app.ui2.ResourceStrings;
import app.ui2.StringUtils;

import com.ixlevik.axon.devicemanager.AddItemCallback;
import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceDisplay;
import com.ixlevik.axon.devicemanager.model.User;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;

import devicemanager.network.DeviceListCallback;
import devicemanager.network.DeviceManagerClient;

import images.ImageLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reacts to a FindDeviceView event to scan an NFC tag or detect a barcode.
 */
public class FindDevicePresenter extends BasePresenter<DeviceSetupView, FindDevicePage> implements ErrorDialogView {
  public final Logger logger = LoggerFactory.getLogger("FindDevicePresenter");
  public final String serial;
  public final DeviceInfoBuilder analytics;
  public final DeviceManagerClient apiClient;
  public final DeviceNameResolver deviceManager;
  public final DeviceHelpManager helpManager;
  public final NfcManager scanner;
  public final ResourceStrings uiResources;
  public final DeviceLookup router;
  public final DeviceManagerApplication application;
  public boolean showDetails;
  public boolean singleScan;
  public NfcScanPage scanView;
  /**
   * Child presenters are optional; onDetach detaches only the ones that are non-null.
   */
  public NfcScanPresenter nfcPresenter;
  public BarcodeScanPresenter devicePresenter;
  public BarcodeScanScreen detailView;
  public BasePresenter childPresenter;

  public FindDevicePresenter(String serial, 
      DeviceInfoBuilder analytics,
      DeviceManagerClient apiClient,
      DeviceNameResolver deviceManager,
      DeviceHelpManager helpManager,
      NfcManager scanner,
      ResourceStrings uiResources,
      DeviceLookup router,
      DeviceManagerApplication application,
      boolean showDetails,
      boolean singleScan) {
    this.serial = serial;
    this.analytics = analytics;
    this.apiClient = apiClient;
    this.deviceManager = deviceManager;
    this.helpManager = helpManager;
    this.scanner = scanner;
    this.uiResources = uiResources;
    this.router = router;
    this.application = application;
    this.showDetails = showDetails;
    this.singleScan = singleScan;
  }

  /**
   * Each ErrorDialogView method passes the call straight to the setup view held in model.
   */
  @Override
  public void detachView() {
    model.detachView();
  }

  @Override
  public void setListener(ConfirmDialogConfig config) {
    model.setListener(config);
  }

  @Override
  public void showProgress() {
    model.showProgress();
  }

  @Override
  public void showError(String errorText, boolean addRetry) {
    model.showError(errorText, addRetry);
  }

  @Override
  public void onAttach() {
    // Read before the clear below, so showStep and the list button reflect the devices present
    // when attach began.
    int count = application.devices.size();
    model.showStep(count);
    view.viewListButton.setEnabled(count > 0);
    // Shows the last device in application.devices, the one most recently added.
    if (singleScan && count > 0) {
      final Device lastDevice = application.devices.get(count - 1);
      User owner = null;
      if (!StringUtils.isEmpty(lastDevice.getOwnerId())) {
        owner = application.findUserByName(lastDevice.getOwnerId());
      }
      DeviceDisplay display = DeviceDisplay.fromDevice(lastDevice, owner, deviceManager, helpManager);
      if (display != null) {
        view.lastFoundGroup.setVisibility(View.VISIBLE);
        view.deviceModelText.setText(display.displayName);
        view.serialNumberText.setText(display.serialNumber);
        int smallImageRes = display.smallImageRes;
        // A zero small image resource falls back to the platform error icon. Example:
        // smallImageRes 0 loads android.R.drawable.stat_notify_error, and any other value is used
        // as is.
        int imageRes = smallImageRes == 0 ? android.R.drawable.stat_notify_error : smallImageRes;
        ImageLoader.with(view.getContext()).load(imageRes)
            .into((ImageView) view.findView(R.id.device_image), null);
      } else {
        view.lastFoundGroup.setVisibility(View.GONE);
      }
    }
    // Outside single-scan mode every attach empties the shared device list and hides the list
    // layout.
    if (!singleScan) {
      application.devices.clear();
      view.viewListLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void showDialog(String serial, String model) {
    DeviceInfoBuilder analytics = this.analytics;
    analytics.tracker.trackEvent("Device Scanned", analytics.createModelItem(model));
    analytics.tracker.increment("Device Scanned", 1.0);
    // Analytics are already recorded at this point. Without OAuth the flow is cancelled and no
    // request is sent.
    if (!application.isOAuthReady()) {
      this.model.onCancel();
    } else {
      AddItemCallback callback = new AddItemCallback(this, serial, model);
      AuthenticatedService service = apiClient.service;
      if (service == null) {
        apiClient.handleUnauthorized();
      } else {
        (apiClient.call = service.getDevices(apiClient.partnerId, serial, model))
            .enqueue(new DeviceListCallback(apiClient, callback));
      }
    }
  }

  @Override
  public void onDetach() {
    if (nfcPresenter != null) {
      nfcPresenter.detachView2();
    }
    if (devicePresenter != null) {
      devicePresenter.detachView2();
    }
    // Runs after the children are detached and cancels whatever request apiClient currently holds.
    apiClient.cancelRequest();
  }

  @Override
  public void onFinish() {
    model.onFinish();
  }

  /**
   * True only for a non-empty owner id whose owner type is "user", ignoring case. equalsIgnoreCase
   * is called on the literal, so a null owner type gives false.
   */
  public final boolean isOwnedByUser(final Device device) {
    return !StringUtils.isEmpty(device.getOwnerId()) && "user".equalsIgnoreCase(device.getOwnerType());
  }
}
