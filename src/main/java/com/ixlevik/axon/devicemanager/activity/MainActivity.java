/*
 * Central device-management screen that hosts one presenter at a time inside mainContainer.
 * onCreate sends the user to a forced login when OAuth is not ready. Otherwise it starts a session
 * and the DeviceInfoPresenter, adds the bulk counter to the nav bar, prepares an NFC pending
 * intent and routes the launch intent. Every screen change goes through showScreen, which detaches
 * the current presenter, sets the counter's visibility, links the new presenter to this activity
 * and its view, starts it and records it as currentPresenter. Back handling and the pause and
 * resume lifecycle branch on the type of currentPresenter. Permission requests are matched to
 * their callbacks by request code.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.settings.ResetClickListener;
import app.settings.SettingsActivity;
import app.settings.TaskRunnable;
import devicemanager.network.DeviceManagerClient;
import com.tellevel.mobile.auth.login.LoginType;
import com.ixlevik.axon.devicemanager.DeviceHelpManager;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.DeviceNameResolver;
import com.ixlevik.axon.devicemanager.LogoutHelper;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;
import com.ixlevik.sdk.ApplicationSettings;
import app.devicesetup.ui.DeviceLookup;
import app.devicesetup.ui.DeviceSetupView;
import errors.ErrorPresenter;
import app.devices.DeviceInfoBuilder;
import app.devices.presenter.DeviceInfoPresenter;
import navigation.RegistrationNavigator;
import app.login.BasePresenter;
import presenter.AssignUserPresenter;
import presenter.BarcodeScanPresenter;
import presenter.DeviceAssignedPresenter;
import presenter.DeviceBulkActionPresenter;
import presenter.DeviceDescriptionPresenter;
import presenter.DeviceDisplayListPresenter;
import presenter.DeviceListPresenter;
import presenter.FindDevicePresenter;
import presenter.NfcScanPresenter;
import presenter.NoopPresenter;
import presenter.RegisterDevicePresenter;
import results.ResultNavigator;
import app.devices.ui.AssignUserScreen;
import app.devices.ui.BarcodeScanScreen;
import app.scan.ScanController;
import app.devices.ui.BulkActionScreen;
import app.devices.ui.DeviceAssignedScreen;
import app.devices.ui.DeviceFoundScreen;
import app.devices.ui.DeviceListPage;
import app.devices.ui.ErrorListPage;
import app.devices.ui.FindDevicePage;
import app.devices.ui.RegisterDevicePage;
import app.ui2.DialogHelper;
import app.ui2.LoginRedirectDialogListener;
import app.ui2.ResourceStrings;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity extends SettingsActivity implements DeviceSetupView, DeviceLookup {

  public final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger("MainActivity");

  @Inject
  public NfcManager nfcHelper;

  @Inject
  public DeviceInfoBuilder transitionHelper;

  @Inject
  public DeviceManagerClient credentialStore;

  @Inject
  public DeviceNameResolver deviceService;

  @Inject
  public ResourceStrings deviceRepository;

  @Inject
  public LogoutHelper serviceLocator;

  @Inject
  public DeviceHelpManager helpManager;

  @Inject
  public ApplicationSettings applicationSettings;

  /**
   * Created once in onCreate and handed to nfcHelper on every onResume.
   */
  public PendingIntent nfcPendingIntent;
  public ViewGroup mainContainer;

  /**
   * Both maps share the same request-code keys. lookupDevice fills both entries, and
   * onRequestPermissionsResult removes both together.
   */
  public Map<Integer, String> pendingPermissionNames = new HashMap<>();
  public Map<Integer, ResultCallback> pendingPermissionCallbacks = new HashMap<>();

  /**
   * This stays null until the first showScreen call, which is the only place that sets it.
   */
  public BasePresenter currentPresenter;
  public Handler mainHandler;
  /**
   * Stored by setButtonEnabled and read each time clearError builds a new FindDevicePresenter.
   */
  public boolean scanEnabled;

  public static final int FLAG_NONE = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AndroidInjection.inject(this);

    boolean ready = app.isOAuthReady();
    // On this path the method returns before setContentView, so mainHandler and the views stay
    // unset. onDestroy checks mainHandler for null for this reason.
    if (!ready) {
      startActivity(LoginActivity.createIntent(this, true /* forceLogin */));
      return;
    }

    app.initSession();

    setContentView(R.layout.activity_main);
    AndroidInjection.inject(this);

    // presenter is inherited. Its model and view are both this activity, and they are linked
    // before setPresenter and start.
    DeviceInfoPresenter deviceInfoPresenter = presenter;
    deviceInfoPresenter.model = this;
    deviceInfoPresenter.view = this;
    setPresenter(deviceInfoPresenter);
    deviceInfoPresenter.start();

    // With attachToRoot true, inflate returns viewHelper.actionsContainer, so the counter is looked
    // up inside that container.
    View counter = ((LayoutInflater) viewHelper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.device_bulk_counter, viewHelper.actionsContainer, true);
    viewHelper.indicatorButton.setVisibility(View.GONE);
    bulkCounterView = counter.findViewById(R.id.bulk_counter);
    // The counter starts hidden. From here on, showScreen sets its visibility for each screen.
    bulkCounterView.setVisibility(View.INVISIBLE);
    bulkCounterView.setOnClickListener(new ResetClickListener(this));

    mainContainer = findViewById(R.id.main_container);

    // The Handler binds to the looper of the thread running onCreate, which is the main thread, so
    // tasks posted to it run on the UI thread.
    mainHandler = new Handler();

    // With SINGLE_TOP, an NFC intent delivered while this activity is on top reuses the running
    // instance through onNewIntent instead of starting a new one.
    Intent intent = new Intent(this, getClass()).addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // FLAG_MUTABLE allows the system to add the tag data to this intent when it delivers it.
    nfcPendingIntent =
        PendingIntent.getActivity(this, FLAG_NONE, intent, PendingIntent.FLAG_MUTABLE);

    // The launch intent carries the model-fetch error, if there was one; without it the finder
    // is shown.
    handleIntent(getIntent());

    // When credentialStore has no service yet, an authenticated service using the
    // OAuth_DeviceAssignment login type is created and stored on app.settings.
    boolean hasService = credentialStore.service != null;

    if (!hasService) {
      DeviceManagerApplication devices = app;
      devices.settings.service = devices.serviceFactory.createService(AuthenticatedService.class, LoginType.OAuth_DeviceAssignment);
    }
  }

  public TextView bulkCounterView;
  public boolean bulkCounterVisible = true;

  @Override
  public void showStep(int step) {
    // The step number is shown as text on the bulk counter.
    bulkCounterView.setText(String.valueOf(step));
  }

  public void openDeviceDetail(Device device) {
    showScreen(new RegisterDevicePage(mainContainer, transitionHelper),
        new RegisterDevicePresenter(serviceLocator
            .app.agencyName, app.agency, device, credentialStore, transitionHelper,
            deviceService, helpManager, deviceRepository, app,
            bulkCounterVisible));
  }

  @Override
  public void onNewIntent(Intent intent) {
    // NFC tag intents arrive here through the SINGLE_TOP pending intent and go to handleIntent.
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override
  public void onPause() {
    // Scanning is paused only while the finder is current. An NFC child turns off foreground
    // dispatch, and a barcode child cancels the inactivity timer and pauses the camera view, with
    // a null scanner skipped.
    if (currentPresenter instanceof FindDevicePresenter) {
      FindDevicePresenter deviceHunter = (FindDevicePresenter) currentPresenter;
      BasePresenter presenter = deviceHunter.childPresenter;
      if (presenter instanceof NfcScanPresenter) {
        deviceHunter.scanner.disableDispatch();
      } else if (presenter instanceof BarcodeScanPresenter) {
        BarcodeScanScreen cameraPage =
            (BarcodeScanScreen) deviceHunter.devicePresenter.view;
        ScanController cameraScanner = cameraPage.scanner;
        if (cameraScanner != null) {
          cameraScanner.inactivityTimer.cancel();
          cameraScanner.barcodeView.pause();
        }
      }
    }

    super.onPause();
  }

  @Override
  public void onDestroy() {
    // Drops the delayed task posted by showDeviceOwner so it cannot switch screens on a destroyed
    // activity.
    if (mainHandler != null) {
      mainHandler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {

    // A request code this activity did not register is passed on to the superclass.
    if (!pendingPermissionNames.containsKey(requestCode)) {
      log.warn("Got unexpected permission result: {}", requestCode);
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }

    String deviceName = pendingPermissionNames.remove(requestCode);
    ResultCallback callback = pendingPermissionCallbacks.remove(requestCode);
    // Permission is granted only if the results array is non-empty and its first entry is granted,
    // so an empty array counts as denied. Each request asks for a single permission, so index 0 is
    // enough.
    callback.onResult(
        deviceName, grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
  }

  @Override
  public void onResume() {
    super.onResume();

    // nfcHelper receives the activity and pending intent on each resume, before dispatch may be
    // enabled below.
    nfcHelper.activity = this;
    nfcHelper.pendingIntent = nfcPendingIntent;

    // This mirrors onPause: NFC dispatch is turned back on, or the camera resumes before its
    // inactivity timer restarts.
    if (currentPresenter instanceof FindDevicePresenter) {
      FindDevicePresenter deviceHunter = (FindDevicePresenter) currentPresenter;
      BasePresenter presenter = deviceHunter.childPresenter;
      if (presenter instanceof NfcScanPresenter) {
        deviceHunter.scanner.enableDispatch();
      } else if (presenter instanceof BarcodeScanPresenter) {
        BarcodeScanScreen cameraPage =
            (BarcodeScanScreen) deviceHunter.devicePresenter.view;
        ScanController cameraScanner = cameraPage.scanner;
        if (cameraScanner != null) {
          cameraScanner.barcodeView.resume();
          cameraScanner.inactivityTimer.start();
        }
      }
    }
  }

  @Override
  public boolean isKnownDevice(String deviceName) {
    // Returns true when the permission named by deviceName is already granted to the app.
    return androidx.core.content.ContextCompat.checkSelfPermission(this, deviceName) ==
        PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onFinish() {
    // onFinish goes through the same per-screen back handling and does not close the activity
    // directly.
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    final BasePresenter presenter = currentPresenter;
    // super.onBackPressed is never called, so back never closes this activity. It only switches
    // screens, and on the finder and no-op screens it does nothing.
    if (presenter instanceof NoopPresenter
        || presenter instanceof FindDevicePresenter) {
      return;
    }

    if (currentPresenter instanceof DeviceDescriptionPresenter) {
      // Removes the delayed task posted by showDeviceOwner, so that task cannot replace the finder
      // after the user goes back.
      mainHandler.removeCallbacksAndMessages(null);
      clearError();
    } else if (currentPresenter instanceof DeviceAssignedPresenter) {
      clearError();
    } else if (currentPresenter instanceof AssignUserPresenter) {
      // The status2 of the first device in app.devices decides the target: null returns to the
      // finder, and any other value opens the bulk-action screen.
      if (app.devices.get(0).attributes.status2 == null) {
        clearError();
      } else {
        onResume2();
      }
    } else if (currentPresenter instanceof RegisterDevicePresenter) {
      clearError();
    } else if (currentPresenter instanceof ErrorPresenter) {
      // On the error screen with NFC off, back opens the system NFC settings, because clearError
      // would only show the NFC error again.
      if (!nfcHelper.isNfcEnabled()) {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        startActivity(intent);
      } else {
        clearError();
      }
    } else if (currentPresenter instanceof DeviceListPresenter) {
      clearError();
    } else if (currentPresenter instanceof DeviceBulkActionPresenter) {
      // The collected devices are cleared only when the bulk counter is hidden.
      if (!bulkCounterVisible) {
        app.devices.clear();
      }
      clearError();
    } else if (currentPresenter instanceof DeviceDisplayListPresenter) {
      clearError();
    }
  }

  @Override
  public void lookupDevice(String deviceName,
      int requestCode, ResultCallback listener) {
    // Each request carries one permission, and deviceName holds that permission string.
    String[] permissionRequest = new String[]{deviceName};
    // The entries are stored before the request is made so the result can find its callback.
    // Reusing a request code overwrites the earlier pending entry.
    pendingPermissionNames.put(requestCode, deviceName);
    pendingPermissionCallbacks.put(requestCode, listener);
    androidx.core.app.ActivityCompat.requestPermissions(this, permissionRequest, requestCode);
  }

  @Override
  public void clearError() {
    // With NFC disabled, the "nfc disabled" error is shown instead of the finder. The back-press
    // branch for ErrorPresenter then offers the NFC settings.
    if (!nfcHelper.isNfcEnabled()) {

      showError(getString(R.string.nfc_disabled_check_settings), true);
      log.info("nfc disabled on device");

    } else {
      // The new finder receives the current scanEnabled and bulkCounterVisible values.
      showScreen(new FindDevicePage(mainContainer, transitionHelper),
          new FindDevicePresenter(
              app.agencyId, transitionHelper, credentialStore, deviceService, helpManager, nfcHelper,
              deviceRepository, this, app,
              scanEnabled, bulkCounterVisible));
    }
  }

  @Override
  public void onSkip() {
    // The finder is shown before DeviceRegistrationActivity starts, so it is the screen waiting
    // underneath.
    clearError();
    startActivity(new Intent(this, DeviceRegistrationActivity.class));
  }

  @Override
  public void showDeviceOwner(Device device, Owner owner) {
    showScreen(new DeviceFoundScreen(mainContainer, transitionHelper),
        new DeviceDescriptionPresenter(device, deviceService,
            deviceRepository, helpManager));

    // After 2000 ms the TaskRunnable runs on mainHandler. Going back from the description screen,
    // or destroying the activity, removes it first.
    Runnable task = new TaskRunnable(this, device, owner);
    mainHandler.postDelayed(task, 2000);
  }

  @Override
  public void showError(String errorMessage, boolean ok) {
    showScreen(new ResultNavigator(mainContainer, transitionHelper),
        new ErrorPresenter(errorMessage, deviceRepository, ok));
  }

  @Override
  public void showUnsupportedModel() {
    showError(getString(R.string.device_not_supported), true);
  }

  @Override
  public void showPercent(int current) {
      // This reads the static instance of DeviceManagerFlutterActivity and does nothing when it is
      // null. For example, a current value of 3 and totalItems of 10 produce the title followed by
      // " 3/10".
      Activity flutterActivity = DeviceManagerFlutterActivity.instance;
      if (flutterActivity != null) {
          DeviceManagerFlutterActivity activity = (DeviceManagerFlutterActivity) flutterActivity;
          activity.viewHelper.setTitle(String.format("%s %d/%d", activity.getString(R.string.return_nav_bar_title),
              current, activity.totalItems));
      }
  }

  @Override
  public void showEmpty() {
    showScreen(new DeviceListPage(mainContainer, transitionHelper),
        new DeviceListPresenter(deviceService, helpManager, app));
  }

  @Override
  public void onRetry() {
      Activity flutterActivity = DeviceManagerFlutterActivity.instance;
      if (flutterActivity != null) {
          // Closes that activity only when an instance is recorded.
          flutterActivity.finish();
      }
  }

  @Override
  public void showOwner(Owner owner) {
    // A null owner leads to the assign-user screen for all of app.devices.
    if (owner == null) {
      updateDevices(app.devices);
    } else {
      showScreen(new DeviceAssignedScreen(mainContainer, transitionHelper),
          new DeviceAssignedPresenter(serviceLocator
              .app.agencyName, app.agency, owner, deviceRepository,
              credentialStore, transitionHelper, deviceService, helpManager, app));
    }
  }

  @Override
  public void showDevices(List<Device> devices) {
    showScreen(new ErrorListPage(mainContainer, transitionHelper),
        new DeviceDisplayListPresenter(devices, deviceService, helpManager, app));
  }

  @Override
  public void showMessageCode(String routeName, int totalItem) {
      // The route name and total count are passed as the "route_name" and "total_item" extras.
      Intent intent = new Intent(this, DeviceManagerFlutterActivity.class);
      intent.putExtra("route_name", routeName);
      intent.putExtra("total_item", totalItem);
      startActivity(intent);
  }

  @Override
  public void updateDevices(List<Device> devices) {
    showScreen(new AssignUserScreen(mainContainer, transitionHelper),
        new AssignUserPresenter(devices, transitionHelper, credentialStore,
            deviceRepository, deviceService, app));
  }

  @Override
  public void onCancel() {
    DialogHelper.showMessage(this, getString(R.string.session_expired), new LoginRedirectDialogListener(this));
  }

  @Override
  public void setButtonEnabled(boolean scanEnabled) {
    // The value is only stored here and takes effect the next time clearError builds the finder.
    this.scanEnabled = scanEnabled;
  }

  @Override
  public void onResume2() {
    showScreen(new BulkActionScreen(mainContainer, transitionHelper),
        new DeviceBulkActionPresenter(credentialStore, deviceService, helpManager, deviceRepository, app,
            transitionHelper));
  }

  /**
   * The old presenter is detached before the new one is linked. currentPresenter changes only
   * after start returns, so while start runs it still refers to the detached presenter.
   */
  public final void showScreen(RegistrationNavigator transitionCommand, BasePresenter nextPresenter) {
    if (currentPresenter != null) {
      currentPresenter.detachView2();
    }

    if (nextPresenter instanceof FindDevicePresenter) {
      // The counter is shown on the finder only when bulkCounterVisible is true, is always shown
      // on the device list, and is hidden on every other screen.
      int visibility = bulkCounterVisible ? View.VISIBLE : View.INVISIBLE;
      bulkCounterView.setVisibility(visibility);
    } else if (nextPresenter instanceof DeviceListPresenter) {
      bulkCounterView.setVisibility(View.VISIBLE);
    } else {
      bulkCounterView.setVisibility(View.INVISIBLE);
    }

    nextPresenter.model = this;
    nextPresenter.view = transitionCommand;

    transitionCommand.setPresenter(nextPresenter);
    nextPresenter.start();

    currentPresenter = nextPresenter;
  }

  /** Shows a passed error or the device finder, or hands an NFC intent to the active NFC scan. */
  public final void handleIntent(Intent intent) {
    String action = intent.getAction();
    // An intent without an action, such as the launch intent, shows the error stored under
    // "error_message" with false, or shows the finder when no such extra exists.
    if (action == null) {
      if (intent.hasExtra("error_message")) {
        String error = intent.getStringExtra("error_message");
        showError(error, false);
      } else {
        clearError();
      }

      return;
    }

    final BasePresenter presenter = currentPresenter;
    // Tag intents are used only while the finder is current with an NFC scan child. Otherwise they
    // are dropped.
    if (presenter instanceof FindDevicePresenter) {
      FindDevicePresenter deviceFinder = (FindDevicePresenter) presenter;
      BasePresenter scanPresenter = deviceFinder.childPresenter;
      if (scanPresenter instanceof NfcScanPresenter) {
        nfcHelper.readTag(intent, action, deviceFinder.nfcPresenter);
      }
    }
  }

}
