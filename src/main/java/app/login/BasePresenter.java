package app.login;

import app.devicesetup.ui.ScreenView;
import base.BaseView;

public abstract class BasePresenter<C extends ScreenView, V extends BaseView> {

    public C model;
    public V view;

    public void onAttach() {
        // no-op by default
    }

    /**
     * For hosts that set model and view and bind the view themselves.
     */
    public void start() {
        onAttach();
    }

    /**
     * Both fields are set before setPresenter and onAttach, so those calls can use them.
     */
    public final void attachView(C model, V view) {
        this.model = model;
        this.view = view;
        view.setPresenter(this);
        onAttach();
    }

    /**
     * Only valid after attachView, since view would otherwise be null.
     */
    public final void detachView2() {
        this.view.unbind();
        this.model = null;
        this.view = null;
        onDetach();
    }

    public void onDetach() {
        // no-op by default
    }
}
