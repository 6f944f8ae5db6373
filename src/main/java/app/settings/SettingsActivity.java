/*
 * Settings screen that also serves as its presenter's view. setPresenter builds the views, sets
 * the menu icon and title, installs DrawerStateListener, and gives each settings button its own
 * listener holding this activity. The SetupView and DeviceInfoView callbacks act as navigation:
 * each starts another screen (registration, signal devices, support, help or license list) or
 * opens a browser on the EULA address. showHelp asks for confirmation before logout, and
 * openDrawer opens the side drawer.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.devices.presenter.DeviceInfoPresenter;
import app.devicesetup.ui.SetupView;
import app.login.BasePresenter;
import app.ui2.DialogHelper;
import app.ui2.DismissClickListener;
import app.ui2.LoginRedirectListener;
import app.views.DeviceInfoView;

import com.tellevel.mobile.sdk.ui_components.TextFieldRow;
import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.DeviceHelpActivity;
import com.ixlevik.axon.devicemanager.activity.DeviceRegistrationActivity;
import com.ixlevik.axon.devicemanager.activity.SignalDeviceActivity;
import com.ixlevik.axon.devicemanager.activity.SupportActivity;
import com.ixlevik.sdk.license.OSSLicenseListActivity;

import javax.inject.Inject;

public class SettingsActivity extends SetupActivity implements SetupView, DeviceInfoView {

    /**
     * DrawerStateListener and LicenseButtonListener read this field directly to reach its model
     * and view, so it must be injected before those listeners receive a click.
     */
    @Inject
    public DeviceInfoPresenter presenter;

    @Override
    public void setPresenter(BasePresenter setupPresenter) {
        DeviceInfoPresenter presenter = (DeviceInfoPresenter) setupPresenter;
        // Runs first so that the views configured below are in place.
        initViews();

        viewHelper.setIconRes(R.drawable.ic_menu);
        viewHelper.setTitleRes(R.string.app_title);
        // Nav-bar clicks now reach DrawerStateListener, which reads the injected presenter field
        // rather than the parameter passed here.
        viewHelper.listener = new DrawerStateListener(this);

        // Each button gets a new listener object that holds this activity and calls back into it,
        // as LicenseButtonListener does through presenter.model.disableNext.
        findViewById(R.id.logout_button).setOnClickListener(new NavClickListener(this));
        findViewById(R.id.firmware_update_button).setOnClickListener(new SupportClickListener(this));
        findViewById(R.id.device_register_button).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.help_button).setOnClickListener(new AssignClickListener(this));
        findViewById(R.id.support_button).setOnClickListener(new ScanClickListener(this));
        findViewById(R.id.eula_button).setOnClickListener(new UpdateClickListener(this));
        findViewById(R.id.license_button).setOnClickListener(new LicenseButtonListener(this));
    }

    @Override
    public void setAppVersion(String version) {
        // The cast requires app_version_row to be a TextFieldRow in the layout; any other view
        // type throws ClassCastException.
        TextFieldRow appVersionField = (TextFieldRow) findViewById(R.id.app_version_row);
        appVersionField.setValue(version);
    }

    @Override
    public void setAgency(String agencyName) {
        TextFieldRow agencyField = (TextFieldRow) findViewById(R.id.agency_row);
        agencyField.setValue(agencyName);
    }

    @Override
    public void setUser(String initials, String name) {
        TextFieldRow nameField = (TextFieldRow) findViewById(R.id.name_row);
        nameField.setValue(name);
    }

    @Override
    public void onSkip() {
        // Starts the device registration screen; no setup step is skipped here.
        startActivity(new Intent(this, DeviceRegistrationActivity.class));
    }

    @Override
    public void showTitle() {
        startActivity(new Intent(this, SignalDeviceActivity.class));
    }

    @Override
    public void showBack() {
        startActivity(new Intent(this, SupportActivity.class));
    }

    @Override
    public void showNext() {
        // Opens the EULA address string resource with ACTION_VIEW; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.eula_webaddress)));
        startActivity(browserIntent);
    }

    @Override
    public void enableNext() {
        startActivity(new Intent(this, DeviceHelpActivity.class));
    }

    @Override
    public void disableNext() {
        // LicenseButtonListener calls disableNext on presenter.model, and this implementation
        // opens the open-source license list.
        startActivity(new Intent(this, OSSLicenseListActivity.class));
    }

    @Override
    public void showHelp() {
        DismissClickListener dismiss = new DismissClickListener();
        LoginRedirectListener login = new LoginRedirectListener(this);
        // Asks for confirmation before logout: OK runs LoginRedirectListener for this activity and
        // Cancel runs DismissClickListener, with the logout title and message resources and the
        // system alert icon.
        DialogHelper.showDialog(this, getString(R.string.alert_dialog_logout_title),
                getString(R.string.alert_dialog_logout_msg), android.R.drawable.ic_dialog_alert,
                R.string.ok_btn, login, R.string.cancel_btn, dismiss);
    }

    /**
     * Opens the start-edge drawer of drawerSettingsLayout. A layout with no drawer at that
     * gravity throws IllegalArgumentException.
     */
    @Override
    public void openDrawer() {
        // The cast requires drawerSettingsLayout to be a DrawerLayout in the layout.
        DrawerLayout dl = (DrawerLayout) findViewById(R.id.drawerSettingsLayout);
        dl.openDrawer(GravityCompat.START);
    }

    /**
     * The body is empty, so calling hideProgress on this screen changes nothing.
     */
    public void hideProgress() {
    }
}
