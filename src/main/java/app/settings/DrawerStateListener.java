package app.settings;

import android.view.View;

import app.devicesetup.ui.SetupView;
import app.login.BasePresenter;
import app.views.DeviceInfoView;
import app.widgets.NavBar;

/**
 * Only drawer item 1 reacts. It shows progress through the model, then opens the drawer through
 * the presenter's view.
 */
public class DrawerStateListener implements NavBar.NavBarListener {
    public final SettingsActivity owner;

    public DrawerStateListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override // app.widgets.NavBar.NavBarListener
    public void onItemClick2(View view, int i) {
        if (i == 1) {
            BasePresenter presenter = owner.presenter;
            ((SetupView) presenter.model).showProgress();
            ((DeviceInfoView) presenter.view).openDrawer();
        }
    }

    /**
     * Alt clicks do nothing.
     */
    @Override // app.widgets.NavBar.NavBarListener
    public void onItemAltClick(View view, int i) {
    }
}
