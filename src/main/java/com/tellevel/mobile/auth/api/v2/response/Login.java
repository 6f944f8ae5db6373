/*
 * Holds the subscriber that a native login returned, stored as given.
 */
package com.tellevel.mobile.auth.api.v2.response;

import com.tellevel.mobile.auth.model.Subscriber;

/**
 * A successful native login.
 */
public class Login {
    public final Subscriber subscriber;

    public Login(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
