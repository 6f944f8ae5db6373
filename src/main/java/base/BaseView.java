package base;

import app.login.BasePresenter;

/**
 * A view that a presenter drives; P names the presenter it expects.
 */
public interface BaseView<P> {

    /** Binds the view to its presenter. Views that need no binding keep this default. */
    default void setPresenter(BasePresenter presenter) {
    }

    /** Releases the view when its presenter detaches. */
    default void unbind() {
    }
}
