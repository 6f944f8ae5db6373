/*
 * Serializable login record exposing its LoginType, expiry Date and token.
 */
package app.auth.di;

import com.tellevel.mobile.auth.login.LoginType;

import java.io.Serializable;
import java.util.Date;

public interface LoginInfo  extends Serializable {
    LoginType getType();
    Date getExpiresAt();
    String getToken();
}
