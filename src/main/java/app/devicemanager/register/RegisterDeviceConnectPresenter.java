/*
 * Scans for cameras over Bluetooth LE and registers each one it finds. A found camera becomes a
 * DeviceSession in foundCameras, connectCamera opens its CameraClient with a
 * SessionConnectionListener, and onCameraConnected starts a RegisterRequest on it. The tasks in
 * this package run the later steps through the public maps and queue: found, connecting (at most
 * four started directly), connected, pending and per-address results. The view is told the counts
 * and when every found camera is connected. Attaching starts the scan and detaching stops it.
 */
package app.devicemanager.register;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.ixlevik.axon.devicemanager.model.RegisterDeviceResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.devicesetup.ui.RegistrationView;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.SignalDeviceView;
import app.ui2.ResourceStrings;

import app.ble.camera.BluetoothAdapterProvider;
import app.ble.camera.ConnectionState;
import bluetooth.ScannerListener;

import client.CameraClient;
import client.ClientException;

import registration.RegisterRequest;

import session.CameraScanner;
import session.DeviceSession;
import session.SessionCallback;
import session.SessionConnectionListener;

/**
 * Responsible for finding and connecting to a camera
 *
 * @see RegistrationView
 * @see RegisterRequest
 */
public class RegisterDeviceConnectPresenter extends BasePresenter<RegistrationView, SignalDeviceView>
        implements ScannerListener, SessionCallback {
    /**
     * Public so the task classes of this package write to the same logger.
     */
    public final Logger log = LoggerFactory.getLogger("RegisterDeviceConnectPresenter");

    public ResourceStrings view3;

    /**
     * Can be null if the provider returns none; isBluetoothReady treats null as Bluetooth being
     * off.
     */
    public BluetoothAdapter bluetoothAdapter;
    public CameraScanner scanner;
    /**
     * Holds the last state reported by updateButtonState, so the view is only called when that
     * state changes.
     */
    public boolean allConnected = false;
    /**
     * Set by stopScan and cleared by startScan. ScanStartTask reads it to skip a restart after a
     * cancel.
     */
    public boolean scanCancelled = false;
    public Map<String, DeviceSession> foundCameras;
    public Map<String, DeviceSession> connectingCameras;
    public Map<String, DeviceSession> connectedCameras;
    public BlockingQueue<DeviceSession> pendingCameras;
    /**
     * Holds one result per device address, so a later result for the same address replaces the
     * earlier one and the count stays the same.
     */
    public Map<String, RegisterDeviceResult> registerResults;
    public Handler mainHandler;
    public DeviceManagerApplication app;
    public String agencyUrl;
    public DeviceInfoBuilder helper;

    public RegisterDeviceConnectPresenter(BluetoothAdapterProvider bluetoothAdapterProvider, ResourceStrings view3,
                                          DeviceManagerApplication app, String agencyUrl, DeviceInfoBuilder helper) {
        this.bluetoothAdapter = bluetoothAdapterProvider.getBluetoothAdapter();
        this.view3 = view3;
        this.scanner = new CameraScanner();
        this.app = app;
        mainHandler = new Handler(Looper.getMainLooper());
        this.agencyUrl = agencyUrl;
        this.helper = helper;
        this.foundCameras = new HashMap<>();
        this.connectingCameras = new HashMap<>();
        this.connectedCameras = new HashMap<>();
        this.registerResults = new HashMap<>();
        this.pendingCameras = new LinkedBlockingQueue<>();
    }

    /**
     * Tells the view when every found camera is connected, and when that stops being the case.
     */
    public final void updateButtonState() {
        // For example, with 3 found and 3 connected, showRetry is called once. If a 4th camera is
        // then found, 3 no longer equals 4 and onSignalStarted is called. With nothing found, the
        // cameras never count as all connected.
        if (connectedCameras.size() == foundCameras.size() && foundCameras.size() != 0) {
            if (!allConnected) {
                allConnected = true;
                view.showRetry();
            }
        } else if (allConnected) {
            allConnected = false;
            view.onSignalStarted();
        }
    }

    @Override
    public void onAttach() {
        startScan();
    }

    @Override
    public void onDetach() {
        stopScan();
    }

    /**
     * Both view calls receive the total number of results after the put, not only the number of
     * failures.
     */
    public final void addResult(RegisterDeviceResult result) {
        registerResults.put(result.deviceAddress, result);

        view.showMessage(registerResults.size());
        view.showErrorCount(registerResults.size());
    }

    public final boolean isBluetoothReady() {
        // False takes the location disabled path: showLocationOffError() is called and the scan does not
        // proceed.
        if (!model.isLocationEnabled()) {
            log.info("location disabled for ble scan");
            model.showLocationOffError();
            return false;
        }

        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        // A missing adapter takes the same path as a disabled one.
        if (!(bluetoothAdapter != null && bluetoothAdapter.isEnabled())) {
            log.info("bluetooth powered off");
            model.showBluetoothOffError();
            return false;
        }

        return true;
    }

    public final void connectCamera(DeviceSession session) {
        log.debug("start connecting {}", session.serialNumber);
        // The session takes a connecting slot here. PresenterTask kind 0 releases it once the
        // connection ends.
        connectingCameras.put(session.deviceAddress, session);
        CameraClient connection = session.connection;
        String address = session.deviceAddress;
        SessionConnectionListener listener = new SessionConnectionListener(session, this);
        connection.log.trace("connect({}, {}", Boolean.FALSE, address);
        // The client must be neither connected nor connecting, or IllegalStateException is thrown
        // before any client field is changed.
        if (connection.isConnected() || connection.isConnecting()) {
            throw new IllegalStateException("can't connect while connected/connecting, mState: " + connection.state);
        }
        connection.stopped = false;
        // The listener and the address are set before connect(), so events from this attempt reach
        // the SessionConnectionListener that links this session to this presenter.
        connection.listener = listener;
        connection.setState(ConnectionState.CONNECTING);
        connection.address = address;
        connection.connect(false, address);
    }

    /**
     * A null error gives code -1 and an empty reason, which is how PresenterTask records a
     * connection that failed before the sequence started.
     */
    public final RegisterDeviceResult buildResult(DeviceSession session, ClientException error) {
        return new RegisterDeviceResult(session.deviceAddress, session.serialNumber,
                error != null ? error.code : -1, error != null ? error.reason.name() : "");
    }

    /**
     * Starts the register sequence on a connected camera.
     */
    public void onCameraConnected(DeviceSession session) {
        log.debug("{} connected", session.serialNumber);

        // A null model means the UI was destroyed, so no sequence is started for this camera.
        if (model == null) {
            log.info("camera connected but UI has been destroyed");
            return;
        }

        RegisterRequest sequence = new RegisterRequest(
                app.username, agencyUrl, session.requestHeader, app);
        // The listener is set before execute() so that the sequence can report back with this
        // presenter and session.
        sequence.listener = new ConnectSequenceListener(this, session);
        // A RegisterRequest can only be started once, through the started flag. Here it is always
        // a new object, so the check passes.
        if (sequence.started) {
            throw new IllegalStateException("cannot call start on a sequence if it's already been started");
        }
        sequence.started = true;
        sequence.log.debug("starting sequence " + RegisterRequest.class.getSimpleName());
        sequence.execute();
    }

    public final void startScan() {
        CameraScanner scanner = this.scanner;
        boolean scanning = scanner.scanning;
        // This does nothing while a scan is running, so repeated calls do not start a second scan.
        if (!scanning) {
            scanCancelled = false;
            scanner.log.debug("scan() is Scanning: {}", scanning);
            // The scanner reports its results to this presenter.
            scanner.listener = this;
            // Stop and restart tasks left from an earlier scan are removed, so an old timer cannot
            // end the new scan early.
            scanner.handler.removeCallbacks(scanner.stopScanTask);
            scanner.handler.removeCallbacks(scanner.restartScanTask);
            if (!scanner.scanning) {
                System.currentTimeMillis();
                // Results from the earlier scan are cleared before the new one starts.
                scanner.resetResults();
                try {
                    scanner.startBleScan(null);
                    //stop the scan after the scan duration
                    scanner.handler.postDelayed(scanner.stopScanTask, scanner.scanDuration);
                    // scanning is set only after startBleScan() returns. A throw leaves it false
                    // and is logged and reported to the view as bluetooth being off.
                    scanner.scanning = true;
                } catch (Exception e) {
                    // The listener is this presenter, assigned above, so the error goes to this
                    // presenter's log.
                    ScannerListener listener = scanner.listener;
                    if (listener != null) {
                        ((RegisterDeviceConnectPresenter) listener).log.error("ble scan error: {}", e.getLocalizedMessage());
                    }
                    model.showBluetoothOffError();
                }
            } else {
                scanner.handler.postDelayed(scanner.stopScanTask, scanner.scanDuration);
            }
        }
    }

    /**
     * Calls made while no scan is running are ignored, and scanCancelled stays unchanged.
     */
    public final void stopScan() {
        CameraScanner scanner = this.scanner;
        boolean scanning = scanner.scanning;
        if (scanning) {
            // Setting this first stops a ScanStartTask that is already queued from restarting the
            // scan.
            scanCancelled = true;
            scanner.log.debug("cancelScan() isScanning: {}", scanning);
            if (scanner.scanning) {
                scanner.stopBleScan();
                scanner.cancelTimers();
                // The listener is cleared so that no more scan results reach this presenter.
                scanner.listener = null;
            }
        }
    }
}
