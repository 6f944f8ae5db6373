package app.devices.ui;

import app.scan.ScanResultHandler;
import presenter.BarcodeScanPresenter;

/**
 * Handles the barcode result after the camera scan.
 */
public class BarcodeResultListener implements ScanResultHandler {

    /** Presenter responsible for the barcode scanning process. */
    public final BarcodeScanPresenter presenter;


    /**
     * Constructs a new instance.
     *
     * @param view the view that contains this scanning UI
     * @param presenter the presenter for the scanning process
     */
    public BarcodeResultListener(final BarcodeScanScreen view,
                                 final BarcodeScanPresenter presenter) {
        this.presenter = presenter;
    }

}
