/*
 * Answers Android account-manager requests for this account type by refusing them and pointing
 * callers to the auth manager instead. addAccount and getAuthToken return error bundles;
 * confirmCredentials, editProperties and updateCredentials return null; hasFeatures reports no
 * features; and getAuthTokenLabel only turns token type names into display text.
 */
package auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EvidenceAccountAuthenticator extends AbstractAccountAuthenticator {

    public static final Logger LOG = LoggerFactory.getLogger("EvidenceDotComAccountAuthenticator");
    
    public static String authTypeLabel;

    public EvidenceAccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
            String authTokenType, String[] requiredFeatures, Bundle options)
            throws NetworkErrorException {
    	LOG.debug("addAccount(auth response: {}, type: {},  ....)", response, accountType);
        final Bundle result = new Bundle();
        // A boolean flag set beside the standard error code and message keys.
        result.putBoolean("AUTH_IS_ERROR", true);
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, "Unimplemented; use Auth Manager instead");
    	return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
            Bundle options) throws NetworkErrorException {
			return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
			return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
            Account account, String authTypeString, Bundle options)
            throws NetworkErrorException {
    	LOG.warn("Unexpected call to getAuthToken(response:{}, account:{}, authTypeString:{})", response, account, authTypeString);
    	Bundle result = new Bundle();
    	// Only a message is set, under the same "errorMessage" key that
    	// AccountManager.KEY_ERROR_MESSAGE names, with no error code.
    	result.putString( "errorMessage", "Unimplemented; use Auth Manager instead");
    	return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
    	// Only "CookieSession" is renamed, to "Cookie Session"; any other type comes back
    	// unchanged as its own label.
    	if(authTokenType.equals("CookieSession")) {
    		return "Cookie Session";    		
    	}
    	return authTokenType;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
            Account account, String[] features) throws NetworkErrorException {
        final Bundle result = new Bundle();
        // KEY_BOOLEAN_RESULT false tells the caller the account has none of the requested
        // features, whatever they are.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
            Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        return null;
    }
}
