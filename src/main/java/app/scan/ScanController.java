/*
 * Connects a barcode scanner view to the scanning screen. The barcode callback maps a scanned
 * code's first three characters to a device model and forwards the result. The camera state
 * listener and the inactivity timer end the scan. Completion is reported through
 * callback.scanFinished: at once after a barcode is handled if the camera is already closed, or
 * later from cameraClosed once barcodeFound is set. The activity passed in must also be a
 * BarcodeResultListener, since it is cast to one.
 */
package app.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.devices.ui.BarcodeResultListener;
import app.devices.ui.BarcodeScanScreen;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.InactivityTimer;
import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.Objects;

import presenter.BarcodeScanPresenter;
import presenter.ForwardMessageRunnable;
import presenter.ShowNotSupportedRunnable;

public class ScanController {

  public static final int DEFAULT_FLAGS = 0;
  public final ScanListener callback;
  public DecoratedBarcodeView barcodeView;
  public InactivityTimer inactivityTimer;
  public Handler handler;
  /**
   * This is set only when a barcode is handled while the camera is still open, so cameraClosed
   * finishes the scan in that case alone.
   */
  public boolean barcodeFound = false;
  public BarcodeCallback barcodeCallback;
  public final CameraPreview.StateListener viewCallback;

  public ScanController(Context context, final DecoratedBarcodeView barcodeScannerView, final ScanListener activity) {
    barcodeView = barcodeScannerView;
    callback = activity;

    viewCallback = new CameraPreview.StateListener() {
      @Override
      public void previewSized() {
      }

      @Override
      public void cameraError(Exception e) {
        Objects.requireNonNull((BarcodeResultListener) activity);
        BarcodeScanScreen.log.info("2d code scan error");
      }

      @Override
      public void previewStarted() {
      }

      @Override
      public void previewStopped() {
      }

      @Override
      public void cameraClosed() {
        if (barcodeFound) {
          callback.scanFinished(DEFAULT_FLAGS);
        }
      }
    };

    barcodeCallback = new BarcodeCallback() {

      private void onBarcodeFound(final BarcodeResult result) {
        barcodeScannerView.pause();

        // The handler field is read when a result arrives, after the constructor has created it on
        // the constructing thread's looper; the scanner view is paused before the handling is
        // posted.
        handler.post(new Runnable() {
          @Override
          public void run() {
            String startString = result.getText();
            BarcodeScanPresenter presenter = ((BarcodeResultListener) callback).presenter;
            String matchingModel = null;
            // Only codes longer than three characters are looked up; e.g. "ABC123" uses the key
            // "abc", so matching ignores case.
            if (startString != null && startString.length() > 3) {
              DeviceManagerApplication fme = presenter.app;
              String key = startString.substring(0, 3);
              if (fme.deviceModelsById.containsKey(key.toLowerCase())) {
                matchingModel = fme.deviceModelsById.get(key.toLowerCase()).model;
              }
            }
            // A null presenter.model is treated as a detached screen, so neither the result nor
            // the not-supported screen is posted.
            if (presenter.model == null) {
              BarcodeScanPresenter.logger.info("ui has been detached");
            } else if (startString != null && matchingModel != null) {
              // Both outcomes are posted to the main looper: a known prefix forwards the code with
              // its model, and otherwise the not-supported screen is shown.
              new Handler(Looper.getMainLooper()).post(new ForwardMessageRunnable(presenter, startString, matchingModel));
            } else {
              new Handler(Looper.getMainLooper()).post(new ShowNotSupportedRunnable(presenter));
            }

            // Finishes now if the camera has already closed, otherwise when it does.
            if (barcodeView.getBarcodeView().isCameraClosed()) {
              callback.scanFinished(DEFAULT_FLAGS);
            } else {
              barcodeFound = true;
            }

            barcodeView.pause();
            inactivityTimer.cancel();
          }
        });
      }

      @Override
      public void barcodeResult(final BarcodeResult result) {
        onBarcodeFound(result);
      }

      @Override
      public void possibleResultPoints(List<ResultPoint> resultPoints) { }
    };

    barcodeView.getBarcodeView().addStateListener(viewCallback);

    handler = new Handler();

    // If the inactivity timer fires, the scan ends with the same DEFAULT_FLAGS as a successful
    // scan.
    inactivityTimer = new InactivityTimer(context, new Runnable() {
      @Override
      public void run() {
        callback.scanFinished(DEFAULT_FLAGS);
      }
    });
  }
}
