package app.devices.ui;

import android.view.ViewGroup;

import com.tellevel.barcode_scan_sdk.ui.CustomDecoratedBarcodeView;
import com.ixlevik.axon.devicemanager.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Objects;

import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.scan.ScanController;
import camera.CameraOptions;
import decode.DecodeCallback;
import logging.AppLogger;
import logging.LogProvider;
import presenter.BarcodeScanPresenter;
import screen.RegistrationNavigator;

/**
 * Displays and manages the barcode scanning screen.
 */
public class BarcodeScanScreen extends RegistrationNavigator {

    /** Logger. */
    public static final AppLogger log
            = LogProvider.get("BarcodeScanUi");

    /** Scanning interface helper. */
    public ScanController scanner;

    /** View used to scan the barcode. */
    public CustomDecoratedBarcodeView scanView;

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
    public void bind(BasePresenter presenter) {
        BarcodeScanPresenter app = (BarcodeScanPresenter)presenter;
        super.bind(app);

        // The controller wraps this view, so the lookup must come first. Scan results go to the
        // presenter.
        this.scanView = (CustomDecoratedBarcodeView) findView(R.id.barcode_scanner);
        this.scanner = new ScanController(getContext(), this.scanView,
                new BarcodeResultListener(this, app));

        DecoratedBarcodeView view = this.scanView;
        Objects.requireNonNull(view);
        CameraOptions settings = new CameraOptions();
        settings.mode = 2;
        view.getBarcodeView().setCameraSettings(settings);
    }

    /** Starts a single decode and resumes the camera. */
    public void restartScanner() {
        ScanController current = scanner;
        // The scanner is null until bind runs, so a call made earlier does nothing.
        if (current != null) {
            DecoratedBarcodeView barcodeScannerView = current.barcodeScannerView;
            DecodeCallback callback = current.callback;
            BarcodeView barcodeView = barcodeScannerView.a;
            // A new wrapper around the controller's callback is built on every restart.
            DecoratedBarcodeView.b_2 wrappedCallback = barcodeScannerView.new b_2(callback);
            barcodeView.F = 2;
            barcodeView.G = wrappedCallback;
            barcodeView.i();
            current.barcodeScannerView.a.e();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.barcode_capture_layout;
    }

    @Override
    public String getTitle() {
        return "Scan Barcode";
    }

    @Override
    public void release() {
        ScanController current = scanner;
        // Guarded so that a release before bind only removes the view.
        if (current != null) {
            current.timer.cancel();
            current.barcodeScannerView.a();
            ScanController again = scanner;
            again.timer.cancel();
            // A null token removes every pending callback and message on this handler, so none of
            // them runs after teardown.
            again.handler.removeCallbacksAndMessages(null);
        }
        // The root view is removed whether or not a scanner was ever created.
        container.removeView(rootView);
    }

}
