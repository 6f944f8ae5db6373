/*
 * Runs the signal device update flow in one activity by swapping presenter and view pairs inside a
 * shared container. onCreate shows the device type list and wires the injected DeviceManager to
 * this activity as its device and scan listener. Choosing a type through showRssi opens an update
 * screen for that type. Error, help and further-action screens are started as child activities,
 * each with its own request code, and onActivityResult sends their results to the current
 * presenter after checking its runtime type. NFC dispatch is enabled in onResume only while the
 * sidearm presenter is current, and is disabled in onPause.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ble.BleScanner;
import app.bulkupdate.BulkLogPullCallback;
import app.bulkupdate.BulkUpdatePresenter;
import app.bulkupdate.DeviceTypeListPresenter;
import app.bulkupdate.ScanPresenter;
import app.bulkupdate.SidearmLogPullCallback;
import app.bulkupdate.SignalSidearmBulkUpdatePresenter;
import app.devicesetup.ui.ScanView;
import app.login.BasePresenter;
import navigation.RegistrationNavigator;
import app.settings.DeviceListHelper;
import app.settings.SetupActivity;
import app.storage.PreferenceStore;
import app.storage.SignalDeviceRegistry;
import app.ui.LocationPermissionView;
import app.ui.SignalConnectView;
import app.ui.SignalUpdatesView;
import app.ui.UpdateFirmwareView;
import app.ui2.LocationHelper;
import app.ui2.ResourceStrings;
import app.views.SignalScanView;
import app.widgets.NavBar;
import ble.signal.DeviceManager;
import ble.signal.ListSelectionListener;
import ble.signal.SignalDeviceListenerAdapter;
import com.tellevel.mobile.auth.login.SignOnHelper;
import com.tellevel.mobile.sdk.ui_components.ButtonWithIndicator;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.NfcManager;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;
import com.ixlevik.sdk.network.services.LogUploadApi;
import dagger.android.AndroidInjection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SignalDeviceActivity extends SetupActivity implements ScanView, DeviceManager.SignalDeviceListener, DeviceManager.ScanListener {
    @Inject public DeviceManager signalDeviceController;
    @Inject public NfcManager nfcManager;
    @Inject public ResourceStrings logManager;
    @Inject public LogUploadApi logUploadApi;
    @Inject public SignOnHelper loginSession;

    public final Logger logger = LoggerFactory.getLogger("SignalDeviceActivity");
    /**
     * Request codes passed to startActivityForResult, each picking a branch in onActivityResult.
     * DEVICE_FURTHER_ACTION and TYPE_SIGNAL_ASU are both 1, but the first is a request code and
     * the second a device type, so they never meet.
     */
    private static final int CONNECT_DEVICE_PROGRESS = 3;
    private static final int PAIRED_OK = 2;
    private static final int DEVICE_FURTHER_ACTION = 1;
    private static final int DEVICE_ERROR = 7;
    private static final int REQUEST_LOCATION_SETTINGS = 5;
    private static final int REQUEST_BLE_CONNECTION_SETTINGS = 6;
    /**
     * Device type codes, given to DeviceTypeListPresenter and used as the switch key in showRssi:
     * 3 gets the sidearm presenter and any other value gets BulkUpdatePresenter.
     */
    private static final int TYPE_SIGNAL_ASU = 1;
    private static final int TYPE_SIGNAL_SIDEARM = 3;

    public boolean isRootScreen; // true while a top-level screen is shown
    /**
     * Set by showFirmwareUnavailable and never cleared in this class, so once it is true every
     * later showRssi shows the error again instead of opening an update screen.
     */
    public boolean firmwareUnavailable;
    private boolean nfcPromptShown; // NFC-off error screen already shown once
    public ViewGroup mainContainer;
    /**
     * Current presenter, replaced only through switchPresenter and cleared in onDeviceFound; its
     * runtime type decides how child results, NFC intents and lifecycle callbacks are handled.
     */
    public BasePresenter presenter;

    // NFC
    public PendingIntent pendingIntent;

    // Permissions
    private static final int PERMISSION_REQUEST_LOCATION = 411;
    /**
     * Built in onCreate from this activity's private preferences and shared with the DeviceManager
     * and with every presenter created here.
     */
    public PreferenceStore preferenceStore;

    public Set<String> pendingDeviceAddresses = new HashSet<>();
    public Set<String> activeDeviceAddresses = new HashSet<>();

    /**
     * The old presenter is detached before it is replaced, so it stops driving its view. model and
     * view are set before setPresenter and start, which may use them.
     */
    public final void switchPresenter(RegistrationNavigator child, BasePresenter presenter) {
        // On the first call no presenter exists yet, so nothing is detached.
        if (this.presenter != null) {
            this.presenter.detachView2();
        }

        this.presenter = presenter;
        this.presenter.model = this;
        this.presenter.view = child;
        child.setPresenter(presenter);
        this.presenter.start();
    }

    @Override
    public void startScan() {
        // Shows the location permission screen driven by a ScanPresenter, marked as a root screen
        // so that back leaves the activity.
        isRootScreen = true;
        RegistrationNavigator child = new LocationPermissionView(mainContainer,
                this.viewModelFactory);
        BasePresenter presenter = new ScanPresenter();
        switchPresenter(child, presenter);
    }

	@Override
    public boolean isScanning() {
		// Reports whether location services are on, not whether a scan is running.
		return LocationHelper.isLocationEnabled(this);
	}

    @Override
    public void stopScan() {
        // request location permission
        String[] views = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_LOCATION.
        ActivityCompat.requestPermissions(this, views, PERMISSION_REQUEST_LOCATION);
    }

    @Override
    public void showScanResults() {
        // Shows the device type list. In the toolbar, position 1 is the back icon, which goes
        // through onBackPressed.
        resetToolbar();
        this.viewHelper.setIconRes(R.drawable.ic_back);
        this.viewHelper.setTitleRes(R.string.update_title);
        this.viewHelper.listener = new NavBar.NavBarListener() {
            @Override
            public void onItemClick2(View view, int pos) {
                if (pos == 1) {
                    SignalDeviceActivity.this.onBackPressed();
                }
            }

            @Override
            public void onItemAltClick(View view, int pos) {}
        };
        isRootScreen = true;
        RegistrationNavigator child = new SignalUpdatesView(mainContainer,
                this.viewModelFactory);

        // The offered types are listed with sidearm (3) first, then ASU (1); picking one leads to
        // showRssi with that code.
        BasePresenter presenter = new DeviceTypeListPresenter(
                    preferenceStore, new int[] {TYPE_SIGNAL_SIDEARM, TYPE_SIGNAL_ASU}, logManager);

        switchPresenter(child, presenter);
    }

    @Override
    public void onDeviceFound() {
        // Also reached from the exit branch of onActivityResult through the sidearm presenter's
        // model, which is this activity.
        if (this.presenter != null) {
            this.presenter.detachView2();
            this.presenter = null;
        }
        this.finish();
    }

    @Override
    public void showDeviceName(String noSignalDevice) {
        // On return the CONNECT_DEVICE_PROGRESS branch runs whatever message was shown, including
        // the firmware-unavailable one, and opens NFC settings if NFC is still off.
        startActivityForResult(ErrorActivity.createIntent(this, noSignalDevice), CONNECT_DEVICE_PROGRESS);
    }

    @Override
    public void onScanTimeout() {
        String error = getString(R.string.prompt_enable_location_for_ble);
        // On return, the DEVICE_ERROR branch opens location settings.
        startActivityForResult(ErrorActivity.createIntent(this, error), DEVICE_ERROR);
    }

    @Override
    public boolean hasPermission() {
        // check for permission
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onScanStarted() {
        String error = getString(R.string.bluetooth_power_off_error);
        // On return, the REQUEST_BLE_CONNECTION_SETTINGS branch opens Bluetooth settings.
        startActivityForResult(ErrorActivity.createIntent(this, error), REQUEST_BLE_CONNECTION_SETTINGS);
    }

    @Override
    public void onScanStopped() {
        // Opens the connect help screen; its PAIRED_OK result carries the serial number and model
        // read from an NFC tag.
        startActivityForResult(new Intent(this, SignalDeviceHelpActivity.class), PAIRED_OK);
    }

    @Override
    public void showSignal(SignalDeviceInfo signalDeviceInfo) {
        // onBackPressed calls this with null, so the extra may carry no device.
        Intent intent = new Intent(SignalDeviceActivity.this, SignalDeviceFurtherActionActivity.class);
        intent.putExtra("device_info", signalDeviceInfo);

        startActivityForResult(intent, DEVICE_FURTHER_ACTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only PAIRED_OK and DEVICE_FURTHER_ACTION check the result code; every other branch acts
        // on any result, including a cancel.
        switch (requestCode) {
            case PAIRED_OK:
                // The result code is tested first, so the intent's extras are only read for an OK
                // result, and both extras must be present.
                if (resultCode == RESULT_OK && data.hasExtra("serial_number") && data.hasExtra("model")) {
                    String serialNumber = data.getStringExtra("serial_number");
                    String model = data.getStringExtra("model");
                    // Only the sidearm presenter takes tag data; it is handed over through the
                    // NfcCallback interface.
                    if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
                        ((NfcManager.NfcCallback) presenter).onDataRead(serialNumber, model);
                    }
                }
                break;

            case CONNECT_DEVICE_PROGRESS:
                // Reached on return from ErrorActivity, whatever the error was.
                if (!nfcManager.isNfcEnabled()) {
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                }
                break;

            case DEVICE_FURTHER_ACTION:
                if (resultCode == RESULT_OK) {
                    SignalDeviceInfo signalDeviceInfo = data.getParcelableExtra("device_info");
                    // The action string chosen on the further-action screen selects the step;
                    // "exit" comes from its confirm button.
                    switch (data.getAction()) {
                        case "disconnect":
                            if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
                                String deviceAddress = signalDeviceInfo.deviceAddress;
                                SignalSidearmBulkUpdatePresenter signalFlow
                                        = ((SignalSidearmBulkUpdatePresenter) presenter);
                                // The address is removed from the failed map before disconnecting,
                                // so the device is no longer listed as failed.
                                signalFlow.failedDevices.remove(deviceAddress);
                                signalFlow.bleManager.disconnect(deviceAddress);
                            } else if (presenter instanceof BulkUpdatePresenter) {
                                // disconnect
                                BulkUpdatePresenter updatePresenter = ((BulkUpdatePresenter) presenter);
                                String deviceAddress = signalDeviceInfo.deviceAddress;

                                // The bulk presenter only disconnects addresses it is tracking; an
                                // unknown address is ignored.
                                if (updatePresenter.devicesByAddress.containsKey(deviceAddress)) {
                                    updatePresenter.bleDeviceManager.disconnect(deviceAddress);
                                }
                            }
                            break;
                        case "send_log":
                            if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
                                SignalSidearmBulkUpdatePresenter signalFlow
                                        = ((SignalSidearmBulkUpdatePresenter) presenter);
                                // A null model means the presenter has been detached, and then
                                // nothing is done.
                                if (signalFlow.model != null) {
                                    // The device is marked SENDING_LOG and moved to the pending
                                    // map. It is removed from the completed and failed maps so it
                                    // shows in one list only, the list is redrawn, and then the
                                    // log pull starts with a SidearmLogPullCallback.
                                    signalDeviceInfo.currentStatus = SignalDeviceInfo.Status.SENDING_LOG;
                                    signalFlow.pendingDevices.put(signalDeviceInfo.deviceAddress, signalDeviceInfo);
                                    signalFlow.completedDevices.remove(signalDeviceInfo.deviceAddress);
                                    signalFlow.failedDevices.remove(signalDeviceInfo.deviceAddress);
                                    ((SignalScanView) signalFlow.view).showSignalDevices(
                                            signalFlow.getCompletedDevices(),
                                            signalFlow.getAllDevices());

                                    signalFlow.bleManager.initDevice(signalDeviceInfo.deviceType, signalDeviceInfo.deviceAddress,
                                            signalFlow.firmwarePath, new SidearmLogPullCallback(signalFlow, signalDeviceInfo));
                                }
                            } else if (presenter instanceof BulkUpdatePresenter) {
                                BulkUpdatePresenter signalFlow = ((BulkUpdatePresenter) presenter);
                                if (signalFlow.model != null && signalFlow.devicesByAddress.containsKey(signalDeviceInfo.deviceAddress)) {
                                    // The status is set on the presenter's own stored device, not
                                    // on the returned copy. The adapter is then refilled from
                                    // every tracked device before the log pull starts.
                                    signalFlow.devicesByAddress.get(signalDeviceInfo.deviceAddress).currentStatus = SignalDeviceInfo.Status.SENDING_LOG;
                                    UpdateFirmwareView updateFirmwareView = ((UpdateFirmwareView) signalFlow.view);
                                    ArrayList deviceInfoList = new ArrayList<>(signalFlow.devicesByAddress.values());
                                    DeviceListHelper.replaceList(updateFirmwareView.deviceAdapter, deviceInfoList);
                                    updateFirmwareView.updateMainButton(signalFlow.contextHolder.getClearButtonText(), false);

                                    signalFlow.bleDeviceManager.initDevice(signalDeviceInfo.deviceType, signalDeviceInfo.deviceAddress, signalFlow.sessionLabel,
                                            new BulkLogPullCallback(signalFlow, signalDeviceInfo));
                                }
                            }
                            break;
                        case "exit":
                            if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
                                // We need to disconnect any active connections or reconnects that are pending
                                SignalSidearmBulkUpdatePresenter signalFlow
                                        = ((SignalSidearmBulkUpdatePresenter) presenter);
                                // Scanning is stopped directly on the Bluetooth adapter so that no
                                // new connections begin while the existing ones are closed.
                                BleScanner scanner = (BleScanner) signalFlow.bleManager.scanner;
                                scanner.bluetoothAdapter.stopLeScan(scanner);
                                scanner.scanning = false;

                                // create list of device addresses with active or pending connections
                                List<String> deviceAddress = new ArrayList<>(signalFlow.updatingDevices.keySet());
                                deviceAddress.addAll(signalFlow.pendingDevices.keySet());
                                deviceAddress.addAll(signalFlow.completedDevices.keySet());
                                deviceAddress.addAll(signalFlow.failedDevices.keySet());
                                for (String addr : deviceAddress) {
                                    signalFlow.bleManager.disconnect(addr);
                                }

                                // Clearing the maps empties the presenter's device lists before
                                // onDeviceFound detaches it and finishes the activity.
                                signalFlow.updatingDevices.clear();
                                signalFlow.pendingDevices.clear();
                                signalFlow.completedDevices.clear();
                                signalFlow.failedDevices.clear();
                                signalFlow.model.onDeviceFound();
                            } else if (presenter instanceof BulkUpdatePresenter) {
                                ((BulkUpdatePresenter) presenter).disconnectAll();
                                if (presenter != null) {
                                    presenter.detachView2();
                                    presenter = null;
                                }
                                finish();
                            }
                            break;
                    }
                }
                break;
            case DEVICE_ERROR:
                // REQUEST_LOCATION_SETTINGS has no branch here, so returning from location
                // settings triggers nothing more.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                break;
            case REQUEST_BLE_CONNECTION_SETTINGS:
                // Request code 4 has no branch either, so returning from Bluetooth settings does
                // nothing.
                startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 4);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // showRssi clears isRootScreen, so back on an update screen opens the further-action
        // screen with no device instead of leaving.
        if (isRootScreen) {
            super.onBackPressed();
        } else {
            showSignal(null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must finish before the injected DeviceManager and NfcManager are used below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_signal_device);

        initViews();

        mainContainer = (ViewGroup) findViewById(R.id.main_container);

        // Created before showScanResults, which hands it to DeviceTypeListPresenter.
        preferenceStore = new PreferenceStore(getPreferences(MODE_PRIVATE));

        // The intent relaunches this activity as single-top, so NFC tag intents arrive through
        // onNewIntent; onResume gives it to the NfcManager.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        // No presenter exists yet, so an intent with an action is not passed to the tag reader
        // here.
        handleIntent(getIntent());
        showScanResults();

        DeviceManager deviceManager = this.signalDeviceController;
        // The application's agency domain is stored on the DeviceManager and used to register a
        // listener adapter for each of the two device types.
        String applicationKey = getApplicationKey();
        deviceManager.agencyDomain = applicationKey;
        deviceManager.preferenceStore = preferenceStore;
        deviceManager.deviceListener = this;
        SignalDeviceRegistry.register(TYPE_SIGNAL_SIDEARM, applicationKey, new SignalDeviceListenerAdapter(deviceManager));
        SignalDeviceRegistry.register(TYPE_SIGNAL_ASU, deviceManager.agencyDomain, new ListSelectionListener(deviceManager));
        this.signalDeviceController.scanListener = this;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        // Tag dispatch stops while paused, and the sidearm presenter's scanning flag is cleared;
        // onResume sets both back.
        nfcManager.disableDispatch();

        if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
            SignalSidearmBulkUpdatePresenter signalFlow = (SignalSidearmBulkUpdatePresenter) presenter;
            signalFlow.scanning = false;
        }

        super.onPause();
    }

	@Override
    public void onRequestPermissionsResult(int requestCode,
	        String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. For a request code other than the location one,
        // the toast text is empty.
        boolean denied = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED;
        if (denied) {
            logger.info("permission denied");
            String permissionDenied = requestCode == PERMISSION_REQUEST_LOCATION ?
                    "Location permission needed" : "";
            Toast.makeText(this, permissionDenied, Toast.LENGTH_SHORT).show();
        }

        // Whether the permission was granted or denied, the ScanPresenter's model (this activity)
        // moves on to the device type list.
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            if (this.presenter instanceof ScanPresenter) {
                ((ScanPresenter) presenter).model.showScanResults();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The NfcManager is shared with the help screen, which points it at itself, so each resume
        // points it back at this activity.
        nfcManager.activity = this;
        nfcManager.pendingIntent = pendingIntent;

        // if NFC is disabled, show NFC settings screen
        if (!nfcManager.isNfcEnabled() && !nfcPromptShown) {
            // The error screen is shown only once, so returning from it or from NFC settings
            // does not open it again.
            nfcPromptShown = true;
            showDeviceName(getString(R.string.nfc_disabled_check_settings));
        }

        // Tag dispatch is enabled only while the sidearm presenter is current.
        if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
            nfcManager.enableDispatch();
            SignalSidearmBulkUpdatePresenter signalFlow = (SignalSidearmBulkUpdatePresenter) presenter;
            signalFlow.scanning = true;
        }
    }

    @Override
    public void showRssi(int deviceType) {
        // For example, after the firmware-unavailable error, showRssi(3) only repeats the error
        // and the current presenter stays in place.
        if (firmwareUnavailable) {
            showFirmwareUnavailable();
            logger.debug("firmware not available for selected device: {}", deviceType);
        } else {
            isRootScreen = false;
            resetToolbar();
            this.viewHelper.setIconRes(R.drawable.ic_back);
            this.viewHelper.setTitleRes(R.string.connect_device_title);
            RegistrationNavigator child;
            BasePresenter presenter;
            // Builds a bearer header value from the OAuthDeviceAssignment login token.
            String token = "Bearer %s";
            String fullToken = String.format(token, loginSession.getToken(
                    SignOnHelper.LoginFlow.OAuthDeviceAssignment));
            // Type 3 gets the NFC-aware sidearm presenter with a connect view. Any other type,
            // such as ASU (1), gets BulkUpdatePresenter with a firmware update view and no
            // NfcManager.
            switch (deviceType) {
                case TYPE_SIGNAL_SIDEARM:
                    child = new SignalConnectView(mainContainer, viewModelFactory);
                    presenter = new SignalSidearmBulkUpdatePresenter(deviceType, getApplicationKey(),
                            loginSession.getAgency().getId(), loginSession.getSubscriber().guid, fullToken,
                            this.signalDeviceController, nfcManager, preferenceStore, logManager,  logUploadApi);
                    break;
                default:
                    child = new UpdateFirmwareView(mainContainer, viewModelFactory);
                    presenter = new BulkUpdatePresenter(deviceType, getApplicationKey(),
                            loginSession.getAgency().getId(), loginSession.getSubscriber().guid, fullToken,
                            this.signalDeviceController, preferenceStore, logManager, logUploadApi);
                    break;
            }
            switchPresenter(child, presenter);
        }
    }

    /**
     * Clears every toolbar element (left text, left icon, indicator button text and background,
     * title) so the next screen starts blank.
     */
    public final void resetToolbar() {
        this.viewHelper.setTextOrHide(this.viewHelper.leftText, null);
        this.viewHelper.leftIconDrawable = null;
        this.viewHelper.setIconImage(this.viewHelper.leftIcon, null);
        this.viewHelper.indicatorButton.setText("");
        ButtonWithIndicator buttonWithIndicator = this.viewHelper.indicatorButton;
        if (buttonWithIndicator != null) {
            buttonWithIndicator.backgroundDrawable = null;
            buttonWithIndicator.requestLayout();
            buttonWithIndicator.invalidate();
        }
        this.viewHelper.title = "";
        this.viewHelper.setTextOrHide(this.viewHelper.titleView, "");
    }

    public final String getApplicationKey() {
        // The agency domain comes from the application object, which is cast to
        // DeviceManagerApplication.
        return ((DeviceManagerApplication)this.getApplication()).agencyDomain;
    }

    public final void handleIntent(Intent intent) {
        String action = intent.getAction();

        // Intents without an action are ignored. An intent with an action goes to the tag reader
        // only while the sidearm presenter is current.
        if (action == null) {
            if (intent.hasExtra("error_message")) {
                // the error extra is not handled here
            }
        } else if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
            nfcManager.readTag(intent, action, (SignalSidearmBulkUpdatePresenter)presenter);
        }
    }

    public void showFirmwareUnavailable() {
        // From the sidearm screen, the type list is shown first so that the error screen returns
        // to it. The flag is then set, so that later type choices repeat the error.
        if (presenter instanceof SignalSidearmBulkUpdatePresenter) {
            showScanResults();
        }
        showDeviceName(this.getResources().getString(R.string.firmware_unavailable));
        firmwareUnavailable = true;
    }
}
