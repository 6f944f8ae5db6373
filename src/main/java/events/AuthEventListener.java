package events;

import okhttp3.CookieJar;

/**
 * The cookie jar the auth clients share.
 */
public interface AuthEventListener extends CookieJar {
}
