/*
 * Shows a device's image, display name and serial with a hint text, and sends cancel and register
 * clicks to a RegisterDevicePresenter. showHomeDetails() and showHomeName() fill the views,
 * looking each one up by id on every call.
 */
package app.devices.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DeviceHomeView;
import app.login.BasePresenter;
import app.settings.OkClickListener;
import app.settings.RegisterDeviceClickListener;
import images.ImageLoader;
import navigation.RegistrationNavigator;
import presenter.RegisterDevicePresenter;

import com.ixlevik.axon.devicemanager.R;

public class RegisterDevicePage extends RegistrationNavigator<RegisterDevicePresenter>
  implements DeviceHomeView {
  public RegisterDevicePage(ViewGroup parent, DeviceInfoBuilder deviceBuilder) {
    super(parent, deviceBuilder);
  }

  @Override
  public void showHomeDetails(final String serial, final String displayName, int modelImageRes) {
    // Zero or a negative value is not a usable resource id, so the platform's error icon is shown
    // instead; for example, 0 becomes stat_notify_error.
    if (modelImageRes <= 0) {
      modelImageRes = android.R.drawable.stat_notify_error;
    }

    ImageLoader.with(getContext())
      .load(modelImageRes)
      .into((ImageView) findView(R.id.device_image), null);
    ((TextView)findView(R.id.device_display_name)).setText(displayName);
    ((TextView)findView(R.id.serial_number)).setText(serial);
  }

  @Override
  public void setPresenter(BasePresenter controller) {
    RegisterDevicePresenter device = (RegisterDevicePresenter)controller;
    super.setPresenter(device);
    // Cancel goes through OkClickListener and register through RegisterDeviceClickListener, both
    // bound to the same presenter.
    findView(R.id.cancel).setOnClickListener(new OkClickListener(device));
    findView(R.id.register).setOnClickListener(new RegisterDeviceClickListener(device));
  }

  @Override
  public void showHomeName(final String name) {
    ((TextView)findView(R.id.register_hint)).setText(name);
  }

  @Override
  public int getLayoutId() {
    return R.layout.device_register_layout;
  }

  @Override
  public String getScreenName() {
    return "Register Device";
  }
}
