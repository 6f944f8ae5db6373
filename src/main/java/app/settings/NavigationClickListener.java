/*
 * One click handler shared by two screens. The constructor that is chosen fixes both the id and
 * the target's type, and onClick switches on the id to cast the target back to that type.
 */
package app.settings;

import android.view.View;

import com.ixlevik.axon.devicemanager.activity.SignalDeviceFurtherActionActivity;
import presenter.AssignUserPresenter;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the activity constructor and to 1 by the presenter constructor; onClick relies
     * on this pairing to pick the cast.
     */
    public final int id;
    public final Object target;

    public NavigationClickListener(SignalDeviceFurtherActionActivity target) {
        this.id = 0;
        this.target = target;
    }

    public NavigationClickListener(AssignUserPresenter target) {
        this.id = 1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // id 0 goes back from the further-action screen. Any other id cancels the presenter's
        // task, then hides the keyboard, then empties the search.
        switch (id) {
            case 0: {
                int i = SignalDeviceFurtherActionActivity.FLAG_NONE;
                ((SignalDeviceFurtherActionActivity) target).onBackPressed();
                return;
            }
            default: {
                // Only the AssignUserPresenter constructor sets an id other than 0, so this cast
                // holds for every instance built by this class.
                AssignUserPresenter presenter = (AssignUserPresenter) target;
                presenter.taskRunner.cancelRequest();
                presenter.view.hideKeyboard();
                presenter.view.showEmpty();
                return;
            }
        }
    }
}
