/*
 * Screen contract that can also launch an activity from an Intent.
 */
package app.devicesetup.ui;

import android.content.Intent;

public interface ActivityLaunchView extends ScreenView {

    void startActivity(Intent intent);
}
