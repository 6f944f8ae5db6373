/*
 * Dialog activity that binds a NavBar to the content root in initViews, which must run after the
 * layout is set.
 */
package app.settings;

import app.widgets.NavBar;

public class SetupActivity extends DialogActivity {

    public NavBar viewHelper;

    public void initViews() {
        viewHelper = new NavBar(getApplicationContext());
        viewHelper.bindViews(findViewById(android.R.id.content));
    }
}
