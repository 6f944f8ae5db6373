package com.ixlevik.axon.devicemanager;

import com.tellevel.mobile.auth.login.SignOnHelper;

public final class SilentSignOnListener implements SignOnHelper.SignOnListener {

    /**
     * A shared instance that holds no state, so one object can serve every caller.
     */
    public static final SilentSignOnListener INSTANCE = new SilentSignOnListener(0);

    public SilentSignOnListener(int kind) {
    }

}
