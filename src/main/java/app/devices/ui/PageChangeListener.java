/*
 * Moves scanning between NFC and barcode as the find-device pager changes page. Page 0 turns on
 * NFC dispatch, makes the NFC presenter the active child, disables the setup button and pauses the
 * barcode scanner. Page 1 restarts the barcode scanner or asks for camera permission, makes the
 * barcode presenter active, enables the button and turns NFC dispatch off. Other positions change
 * nothing.
 */
package app.devices.ui;

import androidx.viewpager.widget.ViewPager;

import app.devicesetup.ui.DeviceSetupView;
import app.login.BasePresenter;
import app.scan.ScanController;
import presenter.BarcodeScanPresenter;
import presenter.CameraPermissionListener;
import presenter.FindDevicePresenter;
import presenter.NfcScanPresenter;

public class PageChangeListener implements  ViewPager.OnPageChangeListener {
    public final FindDevicePresenter controller;

    public PageChangeListener(FindDevicePage page, FindDevicePresenter presenter) {
        controller = presenter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Nothing happens here unless NFC is on and an NFC presenter exists, so with NFC off
        // childPresenter keeps its previous value.
        if (position == 0) { // NFC
            FindDevicePresenter presenter = controller;
            if (presenter.scanner.isNfcEnabled()) {
                NfcScanPresenter nfcPresenter = controller.nfcPresenter;
                if (nfcPresenter != null) {
                    nfcPresenter.scanner.enableDispatch();
                    controller.childPresenter = controller.nfcPresenter;
                    // A detached view skips only the button and barcode steps; NFC dispatch and
                    // childPresenter are already set above.
                    if (controller.model == null) {
                        controller.logger.warn("ui has been detached while enabling NFC scan");
                    } else {
                        ((DeviceSetupView)controller.model).setButtonEnabled(false);
                        BasePresenter barcodePresenter = controller.devicePresenter;
                        if (barcodePresenter != null) {
                            ScanController scan = ((BarcodeScanScreen)barcodePresenter.view).scanner;
                            if (scan != null) {
                                // Cancels the inactivity timer and pauses the barcode view, so
                                // barcode scanning stops while the NFC page is shown.
                                scan.inactivityTimer.cancel();
                                scan.barcodeView.pause();
                            }
                        }
                    }
                }
            }
        } else if (position == 1) {
            FindDevicePresenter presenter = controller;
            BarcodeScanPresenter barcodePresenter = controller.devicePresenter;
            // This is the same object as barcodePresenter; when it is null the whole barcode
            // branch is skipped.
            if (presenter.devicePresenter != null) {
                if (barcodePresenter.permissionChecker.isKnownDevice("android.permission.CAMERA")) {
                    barcodePresenter.view.restartScanner();
                } else {
                    //camera permission is not granted yet
                    BarcodeScanPresenter.logger.warn("camera permission is not granted. Requesting permission");
                    barcodePresenter.permissionChecker.lookupDevice("android.permission.CAMERA", 2, new CameraPermissionListener(barcodePresenter));
                }
                controller.childPresenter = controller.devicePresenter;

                // As on page 0, the steps above run before this check, so the scanner restart or
                // permission request happens even when the view is detached.
                if (controller.model == null) {
                    controller.logger.warn("ui has been detached while enabling barcode scan");
                } else {
                    ((DeviceSetupView)controller.model).setButtonEnabled(true);

                    NfcScanPresenter nfcPresenter = controller.nfcPresenter;
                    if (nfcPresenter != null) {
                        nfcPresenter.scanner.disableDispatch();
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
