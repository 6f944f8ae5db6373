/*
 * Passes each value from an observed lifecycle source to the activity given at construction, cast
 * to Agency, through onAgencyLookupComplete.
 */
package app.login2;

import com.tellevel.mobile.auth.login.EnterAgencyActivity;
import com.tellevel.mobile.auth.model.Agency;

public final class AgencyObserver implements androidx.lifecycle.Observer {
    public final EnterAgencyActivity activity;

    @Override
    public final void onChanged(Object o) {
        EnterAgencyActivity activity = this.activity;
        // A non-Agency value throws ClassCastException here, while null passes the cast and
        // reaches the activity.
        Agency agency = (Agency)o;
        int resultCode = EnterAgencyActivity.DEFAULT_RESULT;
        activity.onAgencyLookupComplete(agency);
    }

    public AgencyObserver(EnterAgencyActivity activity) {
        this.activity = activity;
    }
}
