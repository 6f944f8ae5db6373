package navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.devices.DeviceInfoBuilder;
import app.login.BasePresenter;
import base.BaseView;

/**
 * A screen shown inside a host's container: its layout is inflated into the container when a
 * presenter binds it, and removed again when the presenter detaches.
 */
public abstract class RegistrationNavigator<P> implements BaseView<P> {

    public final ViewGroup container;
    public final DeviceInfoBuilder infoBuilder;
    public View rootView;

    public RegistrationNavigator(ViewGroup container, DeviceInfoBuilder infoBuilder) {
        this.container = container;
        this.infoBuilder = infoBuilder;
    }

    public abstract int getLayoutId();

    public abstract String getScreenName();

    /** Inflates the layout into the container; subclasses look up their views after this. */
    @Override
    public void setPresenter(BasePresenter presenter) {
        rootView = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        container.addView(rootView);
    }

    @Override
    public void unbind() {
        container.removeView(rootView);
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public Context getContext() {
        return container.getContext();
    }
}
