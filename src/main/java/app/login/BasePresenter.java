package app.login;

import app.devicesetup.ui.ScreenView;
import app.view.BaseView;

public abstract class BasePresenter<C extends ScreenView, V extends BaseView> {

    public C model;
    public V view;

    public void onAttach() {
        // no-op by default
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
    public final void detachView() {
        this.view.unbind();
        this.model = null;
        this.view = null;
        onDetach();
    }

    public void onDetach() {
        // no-op by default
    }
}
