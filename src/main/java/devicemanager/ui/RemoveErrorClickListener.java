/*
 * For each device in the presenter's failed list, removes the matching device from the
 * application's selection. It then empties the failed list and redraws the view from it.
 */
package devicemanager.ui;

import android.view.View;

import com.ixlevik.axon.devicemanager.model.Device;

import java.util.Iterator;

import app.devices.ui2.DeviceDisplayListView;
import presenter.DeviceDisplayListPresenter;

/**
 * Takes every failed device out of the selection and empties the error list.
 */
public final class RemoveErrorClickListener implements View.OnClickListener {
    public final DeviceDisplayListPresenter presenter;

    public RemoveErrorClickListener(DeviceDisplayListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        for (Device failed : presenter.devices) {
            Iterator<Device> iterator = presenter.application.devices.iterator();
            while (iterator.hasNext()) {
                // Matches by serial, not by object identity. break removes only the first match,
                // and a failed serial with no match leaves the selection as it was.
                if (iterator.next().getSerial().equals(failed.getSerial())) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Cleared only after the loop, which iterates this very list; the redraw that follows
        // converts the now-empty list.
        presenter.devices.clear();
        ((DeviceDisplayListView) presenter.view).showDisplayList(presenter.toDisplays(presenter.devices));
    }
}
