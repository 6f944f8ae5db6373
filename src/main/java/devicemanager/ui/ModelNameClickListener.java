package devicemanager.ui;

import android.Manifest;
import android.view.View;

import app.devicemanager.register.PermissionResultListener;
import app.devicemanager.register.SelectRegisterDevicePresenter;

/**
 * A chosen model goes on to the register help once fine location may be used, asking for it first
 * when needed.
 */
public final class ModelNameClickListener implements View.OnClickListener {
    public static final int LOCATION_REQUEST_CODE = 1;

    public final ModelNameAdapter adapter;
    public final int position;

    public ModelNameClickListener(ModelNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SelectRegisterDevicePresenter presenter = adapter.listener;
        if (presenter.deviceLookup.isKnownDevice(Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.model.showHelp();
        } else {
            presenter.deviceLookup.lookupDevice(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST_CODE,
                    new PermissionResultListener(presenter));
        }
    }
}
