package app.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.devices.ui.BarcodeResultListener;
import app.devices.ui.BarcodeScanScreen;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.Objects;

import na.p_2;

import presenter.BarcodeScanPresenter;
import presenter.ForwardMessageRunnable;
import presenter.ShowNotSupportedRunnable;

import ra.f_2;

public class ScanController {

  public static final int DEFAULT_FLAGS = 0;
  public final ScanListener callback;
  public DecoratedBarcodeView barcodeView;
  public f_2 inactivityTimer;
  public Handler handler;
  public boolean barcodeFound = false;
  public nb.a_2 barcodeCallback;
  public final com.journeyapps.barcodescanner.a_2.e_2 viewCallback;

  public ScanController(Context context, final DecoratedBarcodeView barcodeScannerView, final ScanListener activity) {
    barcodeView = barcodeScannerView;
    callback = activity;

    viewCallback = new com.journeyapps.barcodescanner.a_2.e_2() {
      @Override
      public void a() {
      }

      @Override
      public void b(Exception e) {
        Objects.requireNonNull((BarcodeResultListener) activity);
        BarcodeScanScreen.log.i("2d code scan error");
      }

      @Override
      public void c() {
      }

      @Override
      public void d() {
      }

      @Override
      public void e() {
        if (barcodeFound) {
          callback.scanFinished(DEFAULT_FLAGS);
        }
      }
    };

    barcodeCallback = new nb.a_2() {

      private void onBarcodeFound(final nb.b_2 result) {
        barcodeScannerView.a.c();

        handler.post(new Runnable() {
          @Override
          public void run() {
            String startString = result.a.a;
            BarcodeScanPresenter presenter = ((BarcodeResultListener) callback).presenter;
            String matchingModel = null;
            if (startString != null && startString.length() > 3) {
              DeviceManagerApplication fme = presenter.application;
              String key = startString.substring(0, 3);
              if (fme.deviceModelsById.containsKey(key.toLowerCase())) {
                matchingModel = fme.deviceModelsById.get(key.toLowerCase()).model;
              }
            }
            if (presenter.ui == null) {
              BarcodeScanPresenter.log.n("ui has been detached");
            } else if (startString != null && matchingModel != null) {
              new Handler(Looper.getMainLooper()).post(new ForwardMessageRunnable(presenter, startString, matchingModel));
            } else {
              new Handler(Looper.getMainLooper()).post(new ShowNotSupportedRunnable(presenter));
            }

            ob.d_2 scanner = barcodeView.getBarcodeView().a;
            boolean multiScan = null == scanner || scanner.g;

            if (multiScan) {
              callback.scanFinished(DEFAULT_FLAGS);
            } else {
              barcodeFound = true;
            }

            barcodeView.a.c();
            inactivityTimer.a();
          }
        });
      }

      @Override
      public void a(final nb.b_2 result) {
        onBarcodeFound(result);
      }

      @Override
      public void b(List<p_2> resultPoints) { }
    };

    barcodeView.getBarcodeView().k.add(viewCallback);

    handler = new Handler();

    inactivityTimer = new f_2(context, new Runnable() {
      @Override
      public void run() {
        callback.scanFinished(DEFAULT_FLAGS);
      }
    });
  }
}
