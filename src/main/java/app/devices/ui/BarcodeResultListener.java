package app.devices.ui;

import app.scan.ScanListener;
import presenter.BarcodeScanPresenter;

/**
 * Handles the barcode result after the camera scan.
 */
public class BarcodeResultListener implements ScanListener {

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

    /**
     * The camera stays paused until the barcode page is shown again, so a code held in view is not
     * read twice.
     */
    @Override
    public void scanFinished(int flags) {
    }
}
