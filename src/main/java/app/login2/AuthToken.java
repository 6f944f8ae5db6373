/*
 * Holds one login's type, token string and expiry in final fields set by the constructor, and
 * returns them unchanged through the LoginInfo getters.
 */
package app.login2;

import app.auth.di.LoginInfo;

import com.tellevel.mobile.auth.login.LoginType;

import java.util.Date;

public class AuthToken implements LoginInfo {
    public final LoginType type;

    public final String token;

    public final Date expiry;

    public AuthToken(LoginType type, String token, Date expiry) {
        this.type = type;
        this.token = token;
        this.expiry = expiry;
    }

    @Override
    public LoginType getType() {
        return this.type;
    }

    @Override
    public Date getExpiresAt() {
        return this.expiry;
    }

    @Override
    public String getToken() {
        return this.token;
    }
}
