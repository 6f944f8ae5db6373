package presenter;

import app.devicesetup.ui.DeviceSetupView;
import app.login.BasePresenter;

import base.BaseView;

/**
 * Presenter that does nothing.
 */
public class NoopPresenter extends BasePresenter<DeviceSetupView, BaseView> { }
