package app.devices.ui;

import android.view.ViewGroup;

import com.ixlevik.axon.devicemanager.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Objects;

import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.scan.ScanController;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import presenter.BarcodeScanPresenter;
import navigation.RegistrationNavigator;

/**
 * Displays and manages the barcode scanning screen.
 */
public class BarcodeScanScreen extends RegistrationNavigator {

    /** Logger. */
    public static final Logger log
            = LoggerFactory.getLogger("BarcodeScanUi");

    /** Scanning interface helper. */
    public ScanController scanner;

    /** View used to scan the barcode. */
    public DecoratedBarcodeView scanView;

    /**
     * Constructs a new instance.
     *
     * @param rg the container for this screen
     * @param registrar the device info builder for this screen
     */
    public BarcodeScanScreen(final ViewGroup rg, final DeviceInfoBuilder registrar) {
        super(rg, registrar);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        BarcodeScanPresenter app = (BarcodeScanPresenter)presenter;
        super.setPresenter(app);

        // The controller wraps this view, so the lookup must come first. Scan results go to the
        // presenter.
        this.scanView = (DecoratedBarcodeView) findView(R.id.barcode_scanner);
        this.scanner = new ScanController(getContext(), this.scanView,
                new BarcodeResultListener(this, app));

        DecoratedBarcodeView view = this.scanView;
        Objects.requireNonNull(view);
        CameraSettings settings = new CameraSettings();
        settings.setFocusMode(CameraSettings.FocusMode.CONTINUOUS);
        view.getBarcodeView().setCameraSettings(settings);
    }

    /** Starts a single decode and resumes the camera. */
    public void restartScanner() {
        ScanController current = scanner;
        // The scanner is null until setPresenter runs, so a call made earlier does nothing.
        if (current != null) {
            DecoratedBarcodeView barcodeScannerView = current.barcodeView;
            BarcodeCallback callback = current.barcodeCallback;
            // Decodes one code with the controller's callback, then resumes the camera.
            barcodeScannerView.decodeSingle(callback);
            barcodeScannerView.resume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.barcode_capture_layout;
    }

    @Override
    public String getScreenName() {
        return "Scan Barcode";
    }

    @Override
    public void unbind() {
        ScanController current = scanner;
        // Guarded so that an unbind before setPresenter only removes the view.
        if (current != null) {
            current.inactivityTimer.cancel();
            current.barcodeView.pause();
            ScanController again = scanner;
            again.inactivityTimer.cancel();
            // A null token removes every pending callback and message on this handler, so none of
            // them runs after teardown.
            again.handler.removeCallbacksAndMessages(null);
        }
        // The root view is removed whether or not a scanner was ever created.
        container.removeView(rootView);
    }

}
