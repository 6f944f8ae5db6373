/*
 * Base activity that injects its dependencies and registers itself as the current activity with
 * the application's NetworkErrorHandler through a weak reference. The secure window flag is set in
 * onCreate. onDestroy removes the reference only when it still points to this instance, so a newer
 * activity's registration is kept.
 */
package app.settings;

import android.os.Bundle;
import android.view.WindowManager;

import app.activity.PausableHandlerActivity;
import app.devices.DeviceInfoBuilder;

import com.ixlevik.axon.devicemanager.DeviceManagerApplication;

import dagger.android.AndroidInjection;

import devicemanager.network.NetworkErrorHandler;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

public class ManagedActivity extends PausableHandlerActivity {

    @Inject
    public DeviceInfoBuilder viewModelFactory;

    public DeviceManagerApplication app;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The application must be a DeviceManagerApplication, or this cast throws
        // ClassCastException.
        app = (DeviceManagerApplication) getApplication();
        // Injection runs after app is set and before the handler is used, so injected fields such
        // as viewModelFactory are ready for subclasses after super.onCreate.
        AndroidInjection.inject(this);
        NetworkErrorHandler networkErrorHandler = app.cacheStore;
        Objects.requireNonNull(networkErrorHandler);
        // A weak reference lets the handler reach this activity without keeping it alive after it
        // is destroyed.
        networkErrorHandler.activityRef = new WeakReference<>(this);
        // restoring is inherited; once it is set true, a later onCreate on the same instance skips
        // the flag step.
        if (!restoring) {
            restoring = true;
            // keep the window out of screenshots
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroy() {
        NetworkErrorHandler networkErrorHandler = app.cacheStore;
        // Another activity may have replaced the reference since this one was created, so only a
        // self-reference is cleared.
        if (networkErrorHandler.activityRef.get() == this) {
            networkErrorHandler.activityRef.clear();
        }
        super.onDestroy();
    }
}
