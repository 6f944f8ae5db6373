package com.tellevel.mobile.auth.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import auth.AccountAuthenticator;

public class AuthenticatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new authenticator, built on the application context rather than on
        // the service.
        AccountAuthenticator authenticator = new AccountAuthenticator(getApplicationContext());
        return authenticator.getIBinder();
    }
}
