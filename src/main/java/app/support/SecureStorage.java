package app.support;

/**
 * Storage handed to the credential interceptor of every auth client. The tokens themselves live in
 * the account that AuthManager keeps.
 */
public class SecureStorage {
}
