/*
 * Runs a device registration flow inside one activity by swapping presenter and screen pairs in
 * mainContainer: the device scanner, the connect step, the help steps and an error screen.
 * switchPresenter detaches the current presenter, makes this activity the new one's model and a
 * screen its view, then starts it. The activity also serves permission lookups, keyed by request
 * code with stored callbacks. It chains error screens into the Bluetooth or location settings
 * through request codes 2 to 5. It sends results to DeviceRegisterResultActivity under request
 * code 1.
 */
package com.ixlevik.axon.devicemanager.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;

import app.ble.camera.BluetoothAdapterProvider;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import navigation.RegistrationNavigator;

import devicemanager.network.DeviceManagerClient;

import app.login.BasePresenter;

import app.devicemanager.register.RegisterDeviceConnectPresenter;
import app.devicemanager.register.RegisterDeviceHelp1Presenter;
import app.devicemanager.register.RegisterDeviceHelp2Presenter;
import app.devicemanager.register.RegisterDeviceHelp3Presenter;
import app.devicemanager.register.RegisterDeviceHelpContainerPresenter;
import app.devicemanager.register.SelectRegisterDevicePresenter;

import results.ResultNavigator;

import app.register.RegisterConnectScreen;
import app.register.RegisterHelpContainerScreen;
import app.register.RegisterHelpStep1Screen;
import app.register.RegisterHelpStep2Screen;
import errors.ErrorPresenter;
import app.register.SelectDeviceScreen;

import app.settings.SetupActivity;

import app.devicesetup.ui.DeviceLookup;
import app.devicesetup.ui.RegistrationView;

import app.ui2.LocationHelper;
import app.ui2.ResourceStrings;

public class DeviceRegistrationActivity extends SetupActivity implements RegistrationView, DeviceLookup {
    public final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("DeviceRegistrationActivity");

    public ViewGroup mainContainer;

    @Override
    public void showBluetoothOffError() {
        // Request code 2: when this error screen returns, onActivityResult opens the Bluetooth
        // settings.
        startActivityForResult(ErrorActivity.createIntent(this, getString(R.string.bluetooth_power_off_error)), 2);
    }

    @Override
    public boolean isLocationEnabled() {
        return LocationHelper.isLocationEnabled(this);
    }

    @Override
    public boolean isKnownDevice(String permission) {
        // Returns whether the given permission is currently granted to this app.
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both maps are keyed by request code and cleared in onRequestPermissionsResult. Reusing a
     * code before its result arrives replaces the earlier permission and callback.
     */
    public Map<Integer, String> pendingPermissions = new HashMap<>();
    public Map<Integer, ResultCallback> pendingPermissionCallbacks = new HashMap<>();

    @Override
    public void lookupDevice(String permission, int requestCode, ResultCallback resultCallback) {
        String[] permissions = new String[]{permission};
        pendingPermissions.put(requestCode, permission);
        pendingPermissionCallbacks.put(requestCode, resultCallback);
        androidx.core.app.ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onFinish() {
        // Finishing goes through the same presenter-based back handling as the back key.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back depends on the current presenter. From the scanner it leaves the activity, from the
        // help container it steps back one help step, and from connect or error it returns to the
        // scanner. Any other presenter makes back do nothing.
        if (presenter instanceof SelectRegisterDevicePresenter) {
            super.onBackPressed();
        } else if (presenter instanceof RegisterDeviceHelpContainerPresenter) {
            RegisterDeviceHelpContainerPresenter presenter = (RegisterDeviceHelpContainerPresenter) this.presenter;
            BasePresenter currentPresenter = presenter.currentPresenter;
            if (currentPresenter != null) {
                if (currentPresenter instanceof RegisterDeviceHelp2Presenter) {
                    // Step 1's screen and presenter are created on first use and kept, so later
                    // backs reuse them.
                    if (presenter.help1 == null) {
                        presenter.step1Screen = new RegisterHelpStep1Screen(presenter.view.getContentContainer(), presenter.registerHelper);
                        presenter.help1 = new RegisterDeviceHelp1Presenter(presenter.resourceStrings, presenter.registerHelper);
                    }
                    presenter.view.onFurtherActionShown();
                    presenter.view.setTitle(presenter.resourceStrings.context.getString(R.string.register_help1_text));
                    presenter.showStep(presenter.step1Screen, presenter.help1);
                } else if (currentPresenter instanceof RegisterDeviceHelp3Presenter) {
                    if (presenter.help2 == null) {
                        presenter.step2Screen = new RegisterHelpStep2Screen(presenter.view.getContentContainer(), presenter.registerHelper);
                        presenter.help2 = new RegisterDeviceHelp2Presenter();
                    }
                    presenter.view.setTitle(presenter.resourceStrings.context.getString(R.string.register_help2_text));
                    presenter.view.onFurtherActionShown();
                    presenter.showStep(presenter.step2Screen, presenter.help2);
                } else {
                    presenter.model.onSuccess();
                }
            }
        } else if (presenter instanceof RegisterDeviceConnectPresenter) {
            showScanner();
        } else if (presenter instanceof ErrorPresenter) {
            showScanner();
        }
    }

    @Override
    public void onSuccess() {
        // The presenter is detached and dropped before finish so it doesn't keep working after the
        // activity ends.
        if (presenter != null) {
            presenter.detachView2();
            presenter = null;
        }
        finish();
    }

    @Override
    public void showLocationOffError() {
        startActivityForResult(ErrorActivity.createIntent(this, getString(R.string.prompt_enable_location_for_ble)), 5);
    }

    @Override
    public void showHelp() {
        viewHelper.setTitleRes(R.string.register_setup_title);
        RegisterHelpContainerScreen helpScreen = new RegisterHelpContainerScreen(mainContainer, viewModelFactory);
        RegisterDeviceHelpContainerPresenter helpContainerPresenter = new RegisterDeviceHelpContainerPresenter(deviceService, viewModelFactory, deviceInfoProvider);
        switchPresenter(helpScreen, helpContainerPresenter);
    }

    @Override
    public void showRegistrationResult(boolean isSuccessful, String deviceModelName, List<RegisterDeviceResult> resultList) {
        Intent intent = new Intent(DeviceRegistrationActivity.this, DeviceRegisterResultActivity.class);
        intent.putExtra("isSuccessful", isSuccessful);
        intent.putExtra("deviceModelName", deviceModelName);
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        bundle.putParcelableArrayList("resultList", new ArrayList<>(resultList));
        intent.putExtras(bundle);
        // Request code 1: the result screen's answer decides in onActivityResult whether to finish
        // or rescan.
        startActivityForResult(intent, 1);
    }

    @Inject
    public BluetoothAdapterProvider registrationManager;

    @Inject
    public ResourceStrings deviceService;

    @Override
    public void showError(String errorMessage, boolean canRetry) {
        viewHelper.setTitleRes(R.string.error);
        ResultNavigator errorScreen = new ResultNavigator(mainContainer, viewModelFactory);
        ErrorPresenter errorPresenter = new ErrorPresenter(errorMessage, deviceService, canRetry);
        switchPresenter(errorScreen, errorPresenter);
    }

    @Override
    public void showSerial(String serial) {
        viewHelper.setTitleRes(R.string.register_device_title);
        RegisterConnectScreen connectScreen = new RegisterConnectScreen(mainContainer, viewModelFactory);
        RegisterDeviceConnectPresenter connectPresenter = new RegisterDeviceConnectPresenter(registrationManager,
                deviceService, (DeviceManagerApplication) getApplication(), serial, viewModelFactory);
        switchPresenter(connectScreen, connectPresenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // The finish extra is read only on RESULT_OK. True ends the whole flow. False restarts
            // the scan when the connect step is showing and Bluetooth is ready.
            if (resultCode == RESULT_OK && data.hasExtra("finish")) {
                boolean finish = data.getBooleanExtra("finish", false);
                if (finish) {
                    if (presenter != null) {
                        presenter.detachView2();
                        presenter = null;
                    }
                    finish();
                } else if (presenter instanceof RegisterDeviceConnectPresenter) {
                    RegisterDeviceConnectPresenter connectPresenter = (RegisterDeviceConnectPresenter) presenter;
                    if (connectPresenter.isBluetoothReady()) {
                        connectPresenter.startScan();
                    }
                }
            }
        } else if (requestCode == 3) {
            // back from bluetooth settings, continue to start scan
            if (presenter instanceof RegisterDeviceConnectPresenter) {
                RegisterDeviceConnectPresenter connectPresenter = (RegisterDeviceConnectPresenter) presenter;
                if (connectPresenter.isBluetoothReady()) {
                    connectPresenter.startScan();
                }
            }
        } else if (requestCode == 4) {
            if (presenter instanceof RegisterDeviceConnectPresenter) {
                RegisterDeviceConnectPresenter connectPresenter = (RegisterDeviceConnectPresenter) presenter;
                if (connectPresenter.isBluetoothReady()) {
                    connectPresenter.startScan();
                }
            }
        } else if (requestCode == 2) {
            // bluetooth is off, open bluetooth settings
            Intent bluetoothSettingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            // Bluetooth settings open under code 3, so returning from them tries the scan again.
            startActivityForResult(bluetoothSettingsIntent, 3);
        } else if (requestCode == 5) {
            // location is off, open location settings
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Location settings open under code 4, which gets the same scan retry as code 3.
            startActivityForResult(intent, 4);
        }
    }

    @Inject
    public DeviceManagerClient deviceInfoProvider;

    public void showScanner() {
        viewHelper.setTitleRes(R.string.register_device_title);
        SelectDeviceScreen selectDeviceScreen = new SelectDeviceScreen(mainContainer, viewModelFactory);
        // Returns the flow to the device scanner; every back from connect or error comes here, and
        // so does onCreate.
        SelectRegisterDevicePresenter presenter = new SelectRegisterDevicePresenter(this, deviceService);
        switchPresenter(selectDeviceScreen, presenter);
    }

    public BasePresenter presenter;


    /**
     * The old presenter is detached before it is replaced. model and view are assigned before
     * view.setPresenter and start, so the new presenter has both when it starts.
     */
    public final void switchPresenter(RegistrationNavigator view, BasePresenter presenter) {
        if (this.presenter != null) {
            this.presenter.detachView2();
        }
        this.presenter = presenter;
        this.presenter.model = this;
        this.presenter.view = view;
        view.setPresenter(presenter);
        this.presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_registration);
        initViews();

        // mainContainer must be bound before showScanner, since every screen is built inside it.
        mainContainer = findViewById(R.id.main_container);
        showScanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only codes registered by lookupDevice are handled here; others go to super. An empty
        // grantResults, as when the request is cancelled, counts as denied, and only the first
        // entry is checked because each request asks for one permission.
        if (pendingPermissions.containsKey(requestCode)) {
            final String permission = pendingPermissions.remove(requestCode);
            final ResultCallback resultCallback = pendingPermissionCallbacks.remove(requestCode);

            boolean isGranted = (grantResults.length != 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            resultCallback.onResult(permission, isGranted);
        } else {
            logger.debug("got unexpected permission result: {}", requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
