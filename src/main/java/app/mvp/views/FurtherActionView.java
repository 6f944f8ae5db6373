/*
 * View contract driven by RegisterDeviceHelpContainerPresenter: it exposes a ViewGroup container,
 * takes a title, is told when the further action is shown, and can be asked to dismiss its dialog.
 */
package app.mvp.views;

import android.view.ViewGroup;

import base.BaseView;
import app.devicemanager.register.RegisterDeviceHelpContainerPresenter;

public interface FurtherActionView extends BaseView<RegisterDeviceHelpContainerPresenter>
{
    ViewGroup getContentContainer();

    void onFurtherActionShown();

    void setTitle(String text);

    void dismissDialog();
}
