/*
 * Handles two kinds of queued work in one Runnable, chosen by the constructor. Kind 0 takes a
 * camera just seen by the scan on RegisterDeviceConnectPresenter, records it once per name,
 * creates its DeviceSession, refreshes the view, and then either connects it or queues it. Kind 1
 * tells a page-change listener which page the FindDevicePage pager is showing now.
 */
package app.devicemanager.register;

import androidx.viewpager.widget.ViewPager;

import app.devices.ui.FindDevicePage;

import app.ble.camera.CameraScanAttributes;

import session.DeviceSession;

/**
 * The two constructors are the only way to set kind, so kind always matches the types that run()
 * casts target and payload to.
 */
public final class CameraFoundTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RegisterDeviceConnectPresenter presenter = (RegisterDeviceConnectPresenter) target;
                CameraScanAttributes device = (CameraScanAttributes) payload;
                // foundCameras is keyed by the scanned name, so a second scan result with the same
                // name is ignored. The connecting and connected maps are keyed by device address
                // instead.
                if (!presenter.foundCameras.containsKey(device.name)) {
                    presenter.log.debug("found camera {}", device.name);

                    DeviceSession session = new DeviceSession(device, presenter.bluetoothAdapter, presenter.app);
                    presenter.foundCameras.put(device.name, session);

                    // Both view calls read the sizes after the put, so the first camera found
                    // passes 1.
                    presenter.view.showError(presenter.foundCameras.size());
                    presenter.view.setProgress(presenter.foundCameras.size(), presenter.connectedCameras.size());
                    presenter.updateButtonState();

                    // With four sessions already in connectingCameras, a fifth is queued. When a
                    // connection attempt ends, PresenterTask kind 0 frees a slot and polls this
                    // queue.
                    if (presenter.connectingCameras.size() >= 4) {
                        //queue if too many cameras are being connected
                        presenter.pendingCameras.offer(session);
                    } else {
                        presenter.connectCamera(session);
                    }
                }
                return;
            }
            default: {
                // Kind 1 calls onPageSelected with the pager's current item, so the listener acts
                // as if that page had just been selected.
                FindDevicePage page = (FindDevicePage) target;
                ((ViewPager.OnPageChangeListener) payload).onPageSelected(page.pager.getCurrentItem());
                return;
            }
        }
    }

    public CameraFoundTask(RegisterDeviceConnectPresenter presenter, CameraScanAttributes device) {
        this.kind = 0;
        this.target = presenter;
        this.payload = device;
    }

    public CameraFoundTask(FindDevicePage page, ViewPager.OnPageChangeListener listener) {
        this.kind = 1;
        this.target = page;
        this.payload = listener;
    }
}
