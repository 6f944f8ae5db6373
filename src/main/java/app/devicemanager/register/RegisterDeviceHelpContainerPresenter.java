/*
 * Shows the three register help pages one at a time inside the view's content container. Each page
 * is a child presenter attached to a screen, and this presenter acts as the ActivityView for each
 * one, passing its calls on to the model. onAttach shows page one. Each onCancelled moves on one
 * page. After page three, it checks location and Bluetooth, and if both are on it requests the
 * signed agency URL, which SignalCallbacks passes to model.showSerial.
 */
package app.devicemanager.register;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;

import app.devicesetup.ui.ActivityView;
import app.devicesetup.ui.RegistrationView;
import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import app.mvp.views.FurtherActionView;
import app.register.RegisterHelpStep1Screen;
import app.register.RegisterHelpStep2Screen;
import app.register.RegisterHelpStep3Screen;
import app.ui2.ConfirmDialogConfig;
import app.ui2.ResourceStrings;

import devicemanager.network.DeviceManagerClient;
import devicemanager.network.StringResponseCallback;

import navigation.RegistrationNavigator;

/**
 * Responsible for showing the register help pages
 */
public class RegisterDeviceHelpContainerPresenter extends BasePresenter<RegistrationView, FurtherActionView>
        implements ActivityView {
    public static final Logger LOG = LoggerFactory.getLogger(RegisterDeviceHelpContainerPresenter.class.getSimpleName());
    /**
     * Null until onAttach. After that it is the single child page that is attached, because
     * showStep detaches the old page before attaching the new one.
     */
    public BasePresenter currentPresenter;
    public RegisterHelpStep1Screen step1Screen;
    public RegisterHelpStep2Screen step2Screen;
    public RegisterHelpStep3Screen step3Screen;
    /**
     * help1 is created on each onAttach. help2 and help3 are created on the first move to their
     * page and reused after that.
     */
    public RegisterDeviceHelp1Presenter help1;
    public RegisterDeviceHelp2Presenter help2;
    public RegisterDeviceHelp3Presenter help3;
    public final ResourceStrings resourceStrings;
    public final DeviceInfoBuilder registerHelper;
    public final DeviceManagerClient client;

    public RegisterDeviceHelpContainerPresenter(ResourceStrings resourceStrings, DeviceInfoBuilder registerHelper, DeviceManagerClient client) {
        this.resourceStrings = resourceStrings;
        this.registerHelper = registerHelper;
        this.client = client;
    }

    /**
     * Moves to the next help page, or after the last one requests the signed agency url
     */
    @Override
    public void onCancelled() {
        //show next help page
        if(currentPresenter == null) {
            // Nothing happens before onAttach() has shown the first page.
            return;
        } else if(currentPresenter instanceof RegisterDeviceHelp1Presenter) {
            // For example, the first move from page one creates the page two screen and presenter.
            // A later move from page one reuses them.
            if(help2 == null) {
                step2Screen = new RegisterHelpStep2Screen(view.getContentContainer(), registerHelper);
                help2 = new RegisterDeviceHelp2Presenter();
            }
            view.dismissDialog();
            view.setTitle(resourceStrings.context.getString(R.string.register_help2_text));
            showStep(step2Screen, help2);
            return;
        } else if (currentPresenter instanceof RegisterDeviceHelp2Presenter) {
            if(help3 == null) {
                step3Screen = new RegisterHelpStep3Screen(view.getContentContainer(), registerHelper);
                help3 = new RegisterDeviceHelp3Presenter();
            }
            view.dismissDialog();
            view.setTitle(resourceStrings.context.getString(R.string.register_help3_text));
            showStep(step3Screen, help3);
            return;
        }

        // This point is reached only when the current page is neither page one nor page two, which
        // in this flow means page three.
        boolean canResumeRegistration = true;

        //report a disabled location or bluetooth setting before scanning
        if(!model.isLocationEnabled()) {
            canResumeRegistration = false;
            model.showLocationOffError();
            LOG.info("location permission disabled");
        } else {
            // Unlike the connect presenter, this uses the system default adapter. A null adapter
            // counts as Bluetooth being off.
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!(defaultAdapter != null && defaultAdapter.isEnabled())) {
                canResumeRegistration = false;
                model.showBluetoothOffError();
                LOG.info("bluetooth powered off");
            }
        }

        if (canResumeRegistration) {
            //request the signed agency url
            SignalCallbacks callbacks = new SignalCallbacks(this);
            AuthenticatedService service = client.service;
            // With no service yet, only handleUnauthorized() runs and the url is not requested on this
            // call.
            if (service == null) {
                client.handleUnauthorized();
            } else {
                (client.call = service.signAgencyURL(client.partnerId)).enqueue(new StringResponseCallback(client, callbacks));
            }
        }
    }

    @Override
    public void onDetach() {
        // Only the attached child is detached. This presenter's own detach behaviour is left to
        // BasePresenter.
        if(currentPresenter != null) {
            currentPresenter.detachView2();
        }
    }

    @Override
    public void detachView() {
    }

    /**
     * Child pages get this presenter as their view in showStep, so their ActivityView calls end up
     * on the model.
     */
    @Override
    public void startActivity(Intent intent) {
        model.startActivity(intent);
    }

    @Override
    public void setListener(ConfirmDialogConfig config) {
        model.setListener(config);
    }

    @Override
    public void showProgress() {
        model.showProgress();
    }

    @Override
    public void onAttach() {
        // Each attach builds a new page one and replaces any earlier help1.
        step1Screen = new RegisterHelpStep1Screen(view.getContentContainer(), registerHelper);
        help1 = new RegisterDeviceHelp1Presenter(resourceStrings, registerHelper);
        showStep(step1Screen, help1);
        view.setTitle(resourceStrings.context.getString(R.string.register_help1_text));
    }

    /**
     * The old page is detached before the new one is attached, and currentPresenter is updated
     * last, so only one page is attached at a time.
     */
    public final void showStep(RegistrationNavigator screen, BasePresenter presenter) {
        if(currentPresenter != null) {
            currentPresenter.detachView2();
        }
        presenter.attachView(this, screen);
        currentPresenter = presenter;
    }
}
