/*
 * Click handler that ends a SignalDeviceFurtherActionActivity with RESULT_OK and an Intent whose
 * action is "disconnect" and whose "device_info" extra carries the stored device. The activity
 * that started this screen for a result receives that Intent and can tell from the action which
 * device to disconnect.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlevik.axon.devicemanager.activity.SignalDeviceFurtherActionActivity;
import com.ixlevik.axon.devicemanager.model.SignalDeviceInfo;

import java.util.Objects;

public final class DisconnectClickListener implements View.OnClickListener {
    public final SignalDeviceFurtherActionActivity activity;
    public final SignalDeviceInfo deviceInfo;

    public DisconnectClickListener(SignalDeviceFurtherActionActivity activity, SignalDeviceInfo deviceInfo) {
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }

    @Override public final void onClick(View v) {
        Activity activity = this.activity;
        SignalDeviceInfo deviceInfo = this.deviceInfo;
        int i = SignalDeviceFurtherActionActivity.FLAG_NONE;
        // When no activity was given, this throws NullPointerException before any Intent is built.
        Objects.requireNonNull(activity);
        Intent resultIntent = new Intent();
        resultIntent.setAction("disconnect");
        resultIntent.putExtra("device_info", deviceInfo);
        // The result must be set before finish to reach the caller.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
