package devicemanager.ui;

import android.content.Context;
import android.view.View;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.sdk.activity.CategoryListActivity;

import app.devices.ui.BulkActionScreen;
import app.ui2.ConfirmDialogConfig;
import presenter.DeviceBulkActionPresenter;
import presenter.ReturnSubmitCallback;

/**
 * One listener class serves two roles, picked by the constructor: from the bulk adapter it asks
 * before the selected devices are taken off the draft return ticket; from the category chooser it
 * fetches the agency's categories again.
 */
public final class RefreshClickListener implements View.OnClickListener {
    // Either the adapter (kind 0) or the category activity (kind 1)
    public final Object target;
    public final int kind;

    public RefreshClickListener(BulkActionAdapter adapter) {
        this.target = adapter;
        this.kind = 0;
    }

    public RefreshClickListener(CategoryListActivity activity) {
        this.target = activity;
        this.kind = 1;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                BulkActionAdapter adapter = (BulkActionAdapter) target;
                DeviceBulkActionPresenter presenter = ((BulkActionScreen) adapter.host).presenter;
                Context context = adapter.context;
                ConfirmDialogConfig.ConfigBuilder builder = new ConfirmDialogConfig.ConfigBuilder();
                builder.title = context.getString(R.string.remove_return_title);
                builder.message = context.getString(R.string.remove_return_message);
                builder.buttonText = context.getString(R.string.remove);
                builder.callback = new ReturnSubmitCallback(presenter);
                builder.required = true;
                presenter.model.setListener(builder.build());
                break;
            }
            default: {
                ((CategoryListActivity) target).reloadData();
                break;
            }
        }
    }
}
