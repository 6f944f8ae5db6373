/*
 * Bound Android service that answers a bind with the binder of an EvidenceAccountAuthenticator
 * built on the application context.
 */
package com.tellevel.mobile.auth.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import auth.EvidenceAccountAuthenticator;

public class AuthenticatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // A new authenticator is built on each onBind call.
        EvidenceAccountAuthenticator authenticator = new EvidenceAccountAuthenticator(getApplicationContext());
        return authenticator.getIBinder();
    }
}
