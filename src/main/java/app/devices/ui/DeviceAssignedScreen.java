/*
 * Shows the outcome of assigning a device. setPresenter wires the reassign, unassign and complete
 * buttons to presenter-backed listeners. The show methods then fill shared text views.
 * showDeviceInfo and showDeviceDetails both write the initials and first-name views, so whichever
 * runs last decides what is shown. showDeviceInfo hides the badge and last-name views.
 * showDeviceDetails sets the badge text but leaves the badge's visibility as it is.
 */
package app.devices.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;

import app.devices.DeviceInfoBuilder;
import app.devices.ui2.DeviceAddView;
import app.login.BasePresenter;
import app.ui2.StringUtils;
import devicemanager.ui.CompleteClickListener;
import devicemanager.ui.ReassignClickListener;
import devicemanager.ui.UnassignClickListener;
import images.ImageLoader;
import presenter.DeviceAssignedPresenter;
import navigation.RegistrationNavigator;

/**
 * Displays and manages the device assigned screen.
 */
public class DeviceAssignedScreen extends RegistrationNavigator<DeviceAssignedPresenter> implements DeviceAddView {

    /**
     * Constructs a new instance.
     *
     * @param rg the container this screen is in
     * @param registrar the device info builder for this screen
     */
    public DeviceAssignedScreen(final ViewGroup rg, final DeviceInfoBuilder registrar) {
        super(rg, registrar);
    }

    @Override
    public void setPresenter(BasePresenter presenter1) {
        // Throws ClassCastException for any other presenter type; the button listeners below keep
        // this presenter.
        DeviceAssignedPresenter presenter = (DeviceAssignedPresenter) presenter1;
        super.setPresenter(presenter);

        findView(R.id.reassign).setOnClickListener(new ReassignClickListener(presenter));
        findView(R.id.unassign).setOnClickListener(new UnassignClickListener(presenter));
        findView(R.id.complete).setOnClickListener(new CompleteClickListener(presenter));
    }

    @Override
    public void showDeviceInfo(String deviceModelText, String deviceAssignedUserText) {
        TextView userInitialsTextView = (TextView) findView(R.id.user_initials_text_view);

        // The device model text goes into the view named for user initials.
        userInitialsTextView.setText(deviceModelText);

        TextView userFirstNameTextView = (TextView) findView(R.id.first_name_text_view);
        // An empty assigned-user text collapses the first-name view; otherwise it is filled and
        // made visible again.
        if (StringUtils.isEmpty(deviceAssignedUserText)) {
            userFirstNameTextView.setVisibility(View.GONE);
        } else {
            userFirstNameTextView.setText(deviceAssignedUserText);
            userFirstNameTextView.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the badge's space in the layout, while GONE on the last name removes it.
        findView(R.id.user_badgeId_text_view).setVisibility(View.INVISIBLE);
        findView(R.id.last_name_text_view).setVisibility(View.GONE);

    }

    @Override
    public void showDeviceError(String error) {
        TextView descText = (TextView) findView(R.id.assigned_description);
        descText.setText(error);
    }

    @Override
    public void showDeviceDetails(String deviceInitials, String deviceBadgeId, String deviceFirstName, String deviceLastName) {
        TextView initialsTextView = (TextView) findView(R.id.user_initials_text_view);
        TextView badgeTextView = (TextView) findView(R.id.user_badgeId_text_view);
        TextView firstNameTextView = (TextView) findView(R.id.first_name_text_view);
        TextView lastNameTextView = (TextView) findView(R.id.last_name_text_view);

        initialsTextView.setText(deviceInitials);
        badgeTextView.setText(deviceBadgeId);
        // Empty names collapse their views. Non-empty names make their views VISIBLE again, so a
        // view hidden by an earlier call is shown once more.
        if (StringUtils.isEmpty(deviceFirstName)) {
            firstNameTextView.setVisibility(View.GONE);
        } else {
            firstNameTextView.setText(deviceFirstName);
            firstNameTextView.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(deviceLastName)) {
            lastNameTextView.setVisibility(View.GONE);
        } else {
            lastNameTextView.setText(deviceLastName);
            lastNameTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeviceStatus(String deviceModel, String deviceType, int imageResId, boolean showUnassignedStatus, int unassignedStatus) {
        TextView model = (TextView) findView(R.id.device_serial_text_view);
        TextView type = (TextView) findView(R.id.device_model_text_view);

        model.setText(deviceModel);
        type.setText(deviceType);

        // Any non-positive resource id falls back to the platform error icon, e.g. 0 gives
        // stat_notify_error, so the image view is never left without a drawable.
        int imageRes = imageResId <= 0 ? android.R.drawable.stat_notify_error : imageResId;
        ImageView deviceImage = (ImageView) findView(R.id.device_image);
        ImageLoader.with(getContext())
                .load(imageRes)
                .into(deviceImage, null);
        TextView unassignedSatus = (TextView) findView(R.id.counter_text_view);
        // The counter text is always set, e.g. 3 becomes "3", but it is only seen when
        // showUnassignedStatus is true; INVISIBLE keeps its space.
        unassignedSatus.setVisibility(showUnassignedStatus ? View.VISIBLE : View.INVISIBLE);
        unassignedSatus.setText(String.valueOf(unassignedStatus));
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_assigned_layout;
    }

    @Override
    public String getScreenName() {
        return "Device Assigned";
    }

}
