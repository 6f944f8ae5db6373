/*
 * Routes single and batched scan results through handleScanResult. That method drops results once
 * scanning has ended, builds attributes through the scanner, stores them by address and posts a
 * CameraFoundTask to the presenter's main handler. A scan failure counts toward the scanner's
 * scanCount, ends the scanning state and is only logged. The listener is cast to
 * RegisterDeviceConnectPresenter to reach its view, log and handler.
 */
package app.ble.camera;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import app.devicemanager.register.CameraFoundTask;
import app.devicemanager.register.RegisterDeviceConnectPresenter;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import util.StringSanitizer;

/**
 * The callback that's invoked when the device scan result comes back. Cameras that are
 * found are added to the scanner's device list and passed to the listener.
 */

public class CameraScanCallback extends ScanCallback {

    public final BleCameraScanner scanner;

    public CameraScanCallback(BleCameraScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onBatchScanResults(final List<ScanResult> results) {
        // A null inner scanner is treated as a finished scan, and the whole batch is dropped.
        if (scanner.scanner == null) {
            scanner.log3.info("already quit scanning, ignore");
            return;
        }

        for (ScanResult res : results) {
            handleScanResult(res);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        scanner.log3.error("onScanFailed({})", errorCode);
        // Counted the same way as a scan that ends with no devices in ScanStopRunnable.
        BleCameraScanner.scanCount++;
        Throwable error = new RequestException("camera scan failed due to error " + errorCode);
        // Clearing scanning makes handleScanResult ignore any results that still arrive.
        scanner.scanning = false;
        if (scanner.listener != null) {
            ((RegisterDeviceConnectPresenter) scanner.listener).log.error("ble scan error: {}", error.getLocalizedMessage());
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (scanner.scanner == null) {
            scanner.log3.info("already quit scanning, ignore");
            return;
        }

        handleScanResult(result);
    }

    public final void handleScanResult(final ScanResult result) {
        scanner.log3.debug("onScanResult()  name: {} address: {}",
                StringSanitizer.sanitize(result.getDevice().getName()), result.getDevice().getAddress());
        // Skip processing attributes when we are not actively scanning
        if (!scanner.scanning) {
            scanner.log3.warn("no longer scanning");
            return;
        }

        CameraScanAttributes attributes = scanner.createAttributes(result);
        if (attributes != null) {
            // A null name becomes an empty string so the trim and replace below do not throw.
            final String name = attributes.name == null ? "" : attributes.name;
            String msg = result.toString();
            String sanName = StringSanitizer.sanitize(name.trim());
            // Swaps the raw device name inside the result's text for its sanitized form before the
            // text is logged.
            msg = msg.replace(name.trim(), sanName);
            scanner.log3.debug("handleDevice attributes: {} result: {}", attributes, msg);
            scanner.log.debug("handleCameraFound: {}", attributes);
            // A repeat sighting of an address replaces the earlier entry; LinkedHashMap keeps that
            // address at its first-seen position.
            scanner.devices.put(attributes.address, attributes);
            if (scanner.listener != null) {
                RegisterDeviceConnectPresenter presenter = (RegisterDeviceConnectPresenter) scanner.listener;
                // When the UI is gone (null view), only a warning is logged and no task is posted.
                if (presenter.view == null) {
                    presenter.log.warn("camera found but UI has been destroyed");
                } else {
                    presenter.mainHandler.post(new CameraFoundTask(presenter, attributes));
                }
            }
        } else {
            scanner.log3.warn("attributes are null?");
        }
    }
}
