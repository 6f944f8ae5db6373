/*
 * Shows the screen for a found device. setPresenter starts a one-second animation on the circle
 * view. showDeviceSaved fills the overview, serial and model text and loads the device image.
 */
package app.devices.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.components.Circle;

import app.animation.CircleAngleAnimation;
import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DeviceSettingsView;
import app.login.BasePresenter;
import images.ImageLoader;
import presenter.DeviceDescriptionPresenter;
import navigation.RegistrationNavigator;

/**
 * Displays and manages the device found screen.
 */
public class DeviceFoundScreen extends RegistrationNavigator<DeviceDescriptionPresenter> implements DeviceSettingsView {

    /**
     * Constructs a new instance.
     *
     * @param rg the container this screen is in
     * @param registrar the device info builder for this screen
     */
    public DeviceFoundScreen(final ViewGroup rg, final DeviceInfoBuilder registrar) {
        super(rg, registrar);
    }

    @Override
    public void setPresenter(BasePresenter presenter1) {
        DeviceDescriptionPresenter presenter = (DeviceDescriptionPresenter) presenter1;
        super.setPresenter(presenter);

        Circle circle = (Circle) findView(R.id.deviceFoundCircle);
        // Animates the circle toward 360 over the 1000 ms set below; it starts once, whenever a
        // presenter is set.
        Animation animation = new CircleAngleAnimation(circle, 360);
        animation.setDuration(1000);
        circle.startAnimation(animation);
    }

    @Override
    public void showDeviceSaved(String overviewText,
                                String deviceModel,
                                String deviceType,
                                int imageResId) {

        TextView descText = (TextView) findView(R.id.deviceFoundDescription);
        TextView model = (TextView) findView(R.id.device_serial_text_view);
        TextView type = (TextView) findView(R.id.device_model_text_view);

        descText.setText(overviewText);
        model.setText(deviceModel);
        type.setText(deviceType);

        // A non-positive resource id, such as 0, is replaced by the platform error icon before
        // loading.
        int imageRes = imageResId <= 0 ? android.R.drawable.stat_notify_error : imageResId;
        ImageView deviceImage = (ImageView) findView(R.id.device_image);
        ImageLoader.with(getContext())
                .load(imageRes)
                .into(deviceImage, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_found_layout;
    }

    @Override
    public String getScreenName() {
        return "Device Found";
    }

}
