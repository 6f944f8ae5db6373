/*
 * Expands a bottom sheet dialog fully each time it is shown, instead of leaving it at its initial
 * peek height. It holds no state, so one shared instance is reused.
 */
package app.devices.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.ixlevik.axon.devicemanager.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandSheetListener implements DialogInterface.OnShowListener {
    public static final ExpandSheetListener INSTANCE = new ExpandSheetListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Casts to BottomSheetDialog, so the listener only fits those dialogs; design_bottom_sheet
        // is the material library's container id.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        // Runs on every show and passes STATE_EXPANDED to the sheet's behavior.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
