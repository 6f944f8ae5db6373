/*
 * Screen contract that launches activities and is told when the user cancels.
 */
package app.devicesetup.ui;

import android.content.Intent;

public interface ActivityView extends ScreenView {

    void startActivity(Intent intent);

    void onCancelled();
}
