/*
 * Runnable with two jobs chosen by the constructor. Kind 0 decides on MainActivity whether a
 * device opens its detail screen or is added to the application's device list, which then updates
 * a counter or an owner or list view. Kind 1 archives files for SupportPresenter on the thread
 * that runs it and posts the result back through the presenter's main handler.
 */
package app.settings;

import com.ixlevik.axon.devicemanager.activity.MainActivity;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import app.devices.presenter.SupportPresenter;
import util.FileTypes;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    /**
     * kind selects the branch, and payload and extra hold values whose types depend on it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                Device device = (Device) this.payload;
                Owner originOwner = (Owner) this.extra;
                Objects.requireNonNull(activity);
                // With no status2 the INACTIVE status and the owner decide; with status2 set
                // RELINQUISHED and the owner decide.
                if (device.attributes.status2 == null) {
                    // A missing origin owner always opens the device's detail screen instead of
                    // adding it to the list.
                    if (originOwner == null || device.attributes.status.equals(Device.Status.INACTIVE)) {
                        activity.openDeviceDetail(device);
                    } else {
                        activity.app.devices.add(device);
                        // With the bulk counter visible the new count is shown, e.g. two devices
                        // plus this one gives showStep(3).
                        if (activity.bulkCounterVisible) {
                            activity.showStep(activity.app.devices.size());
                        } else if (originOwner.isUser()) {
                            activity.showOwner(originOwner);
                        } else
                            activity.updateDevices(activity.app.devices);
                    }
                } else if (originOwner == null || device.attributes.status2.equals(Device.Status2.RELINQUISHED)) {
                    // In this branch the list path resumes the screen instead of showing an owner.
                    activity.openDeviceDetail(device);
                } else {
                    activity.app.devices.add(device);
                    if (activity.bulkCounterVisible) {
                        activity.showStep(activity.app.devices.size());
                    } else
                        activity.onResume2();
                }
                break;
            default:
                SupportPresenter presenter = (SupportPresenter)this.target;
                File[] files = (File[])this.payload;
                File output = (File)this.extra;
                Objects.requireNonNull(presenter);
                try {
                    // On success the archive file is posted back; the post runs the reply on the
                    // handler's thread.
                    FileTypes.archive(files, output.getAbsolutePath());
                    // The presenter receives the output file through a separate task posted to the
                    // main handler.
                    presenter.mainHandler.post(new app.devices.presenter.TaskRunnable(presenter, output));
                } catch (IOException e) {
                    presenter.log.error(e.getMessage(), e);
                    File report = null;
                    // On failure the first input file is sent instead if it still exists,
                    // otherwise null; this reads files[0], so files must not be empty.
                    if (files[0].exists()) {
                        report = files[0];
                    }
                    presenter.mainHandler.post(new app.devices.presenter.TaskRunnable(presenter, report));
                }
                break;
        }
    }


    public TaskRunnable(MainActivity mainActivity, Device device, Owner originOwner) {
        this.kind = 0;
        this.target = mainActivity;
        this.payload = device;
        this.extra = originOwner;
    }

    public TaskRunnable(SupportPresenter presenter, File[] files, File output) {
        this.kind = 1;
        this.target = presenter;
        this.payload = files;
        this.extra = output;
    }


}
