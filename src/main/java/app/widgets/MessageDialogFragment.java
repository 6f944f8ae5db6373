/*
 * Shows a simple alert dialog whose content travels in the fragment's arguments bundle.
 * newInstance stores the title, the message and the platform alert icon. onCreateDialog reads them
 * back with the same keys and adds one OK button that only dismisses. Because the values live in
 * the arguments, the framework hands them back when it recreates the fragment.
 */
package app.widgets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixlevik.axon.devicemanager.R;

import app.ui2.DismissClickListener;

/**
 * Dialog fragment used to present messages to the end-user.
 */
public class MessageDialogFragment extends DialogFragment {
    /**
     * These keys are shared by newInstance and onCreateDialog and must match in both.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "msg";
    private static final String ICON = "icon";

    public static MessageDialogFragment newInstance(String title, String message) {
        MessageDialogFragment fragment = new MessageDialogFragment();

        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putInt(ICON, android.R.drawable.ic_dialog_alert);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Getting the arguments this way assumes the fragment came from newInstance; without
        // arguments, args is null and the next lines throw.
        Bundle args = getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(args.getString(MESSAGE));
        builder = builder.setTitle(args.getString(TITLE));
        builder.setIcon(args.getInt(ICON));

        DismissClickListener dismissListener = new DismissClickListener();
        builder.setPositiveButton(R.string.ok_btn, dismissListener);

        return builder.create();
    }
}
