package presenter;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.devices.DeviceInfoBuilder;
import app.devicesetup.ui.DeviceSetupView;

import com.ixlevik.axon.devicemanager.model.Device;

import crashlytics.Component;
import crashlytics.ComponentProvider;
import crashlytics.DeferredLogger;

import deferred.LazyValue;
import deferred.ValueProvider;

import devicemanager.network.DeviceManagerClient;

import encoding.PayloadFormat;

import eventstore.EventDatabase;

import java.util.Arrays;

/**
 * Callbacks from registration to proceed to the next step.
 */
public final class DeviceRegisterCallback implements DeviceManagerClient.ResultCallback, EventDatabase.Function, LazyValue.Handler {
    /**
     * Holds a different type per interface. Each method casts it to the type it needs, so only the
     * matching method works on a given instance.
     */
    public final Object presenter;

    public DeviceRegisterCallback(DeferredLogger presenter) {
        this.presenter = presenter;
    }

    public DeviceRegisterCallback(RegisterDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAvailable(ValueProvider provider) {
        DeferredLogger deferredLogger = (DeferredLogger) presenter;
        Component component = DeferredLogger.EMPTY;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // Stores the provider's value as the logger's component.
        deferredLogger.componentRef.set((ComponentProvider) provider.get());
    }

    @Override
    public Object apply(Object db) {
        String statement = (String) presenter;
        SQLiteDatabase db2 = (SQLiteDatabase) db;
        PayloadFormat format = EventDatabase.ENCODING;
        // The caller's statement runs first. Events with 16 or more attempts are then deleted on
        // every call.
        db2.compileStatement(statement).execute();
        db2.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        RegisterDevicePresenter registerDevicePresenter = (RegisterDevicePresenter) presenter;
        Device device = (Device) result;
        // Detached UI: no analytics, and the device is not added to the list.
        if (registerDevicePresenter.model == null) {
            return;
        }
        DeviceInfoBuilder deviceInfoBuilder = registerDevicePresenter.analytics;
        deviceInfoBuilder.tracker.track("Device Registered", deviceInfoBuilder.buildDeviceInfo(device));
        deviceInfoBuilder.tracker.increment("Device Registered", 1.0d);
        // Added to the shared list before the view is updated, whichever branch follows.
        registerDevicePresenter.app.devices.add(device);
        // Enabled only clears the error. Otherwise a commander host gets a one-device list and any
        // other host resumes.
        if (registerDevicePresenter.enabled) {
            registerDevicePresenter.model.clearError();
        } else if (registerDevicePresenter.app.isCommanderHost()) {
            ((DeviceSetupView) registerDevicePresenter.model).updateDevices(Arrays.asList(new Device[]{device}));
        } else {
            registerDevicePresenter.model.onResume2();
        }
    }
}
