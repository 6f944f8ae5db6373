/*
 * Keeps the signed-in user's identity, agency, region and auth tokens. Values are stored as
 * AccountManager user data on the loaded account, and most are copied into SharedPreferences,
 * which are also the fallback store when no account is loaded. getUserData, getAuthToken and the
 * agency and isRegionUiTracking getters pick their source by whether `account` is set, so anything
 * that sets or clears it changes where later reads and writes go. Construction restores a stored
 * account, addOrUpdateAccount creates or refreshes one, and clearSession removes it. Tokens are
 * written only to the account, each with an expiration that hasValidToken checks against the
 * current time.
 */
package com.tellevel.mobile.auth.login

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import com.tellevel.mobile.auth.api.v2.Iso8601Date
import com.tellevel.mobile.auth.model.Agency
import com.tellevel.mobile.auth.model.ServerRegionManager
import com.tellevel.mobile.auth.model.Subscriber
import com.ixlevik.axon.devicemanager.R
import h3.DateFormats
import util.StringSanitizer
import org.slf4j.LoggerFactory
import app.auth.di.LoginInfo
import auth.EvidenceAccountAuthenticator
import java.net.URI
import java.net.URISyntaxException
import java.text.ParseException
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

class AuthManager(context: Context, authSettings: SharedPreferences) {
    private val logger = LoggerFactory.getLogger("AuthManager")
    private var account: Account? = null
    val prefs: SharedPreferences = authSettings
    val appContext: Context = context.applicationContext
    val serverRegionManager: ServerRegionManager = ServerRegionManager.getInstance(appContext)
    private val accountManager: AccountManager = AccountManager.get(context)
    private var accountType: String? = null
    /**
     * Filled lazily by the agency getter and replaced by changeAgency; nothing here resets it to
     * null, so once built it stays for the life of this instance.
     */
    private var cachedAgency: Agency? = null
    /**
     * These resource-based keys are used only in prefs; the companion's KEY_ constants name
     * account user data and the prefs entries that putUserData mirrors.
     */
    val usernameKey = appContext.resources.getString(R.string.pref_key_username)
    private val agencyFederatedKey = appContext.resources.getString(R.string.pref_key_agency_federated)
    private val admSsoBypassKey = appContext.resources.getString(R.string.pref_key_adm_sso_bypass)
    private val regionUiTrackingKey = appContext.resources.getString(R.string.pref_key_region_ui_tracking)

    val username: String?
        get() = account?.name ?: prefs.getString(usernameKey, null)

    /**
     * Restores the previous session: account is still null here, so the username comes from prefs,
     * and a matching account of this app's type becomes current through loadAccount.
     */
    init {
        val storedUsername = username
        if (!storedUsername.isNullOrEmpty()) {
            val storedAccount = findAccount(storedUsername)
            if (storedAccount != null) {
                loadAccount(storedAccount)
            }
        }
    }

    /**
     * An Agency is built only when name, domain and id are all present; otherwise the cache stays
     * null and the next read tries again. The flags come from account user data when an account is
     * loaded, otherwise from prefs, where they default to false.
     */
    val agency: Agency?
        get() {
            if (cachedAgency == null) {
                val name = getUserData(KEY_AGENCY_NAME)
                val domain = getAgencyDomain()
                val id = getAgencyId()
                cachedAgency = if (name != null && domain != null && id != null) {
                    val federated =
                        account?.let { accountManager.getUserData(it, KEY_AGENCY_FEDERATED).toBoolean() } ?: prefs.getBoolean(agencyFederatedKey, false)
                    val admSsoBypass =
                        account?.let { accountManager.getUserData(it, KEY_ADM_SSO_BYPASS).toBoolean() } ?: prefs.getBoolean(admSsoBypassKey, false)
                    Agency(id, name, domain, federated, admSsoBypass)
                } else {
                    null
                }
            }
            return cachedAgency
        }

    /**
     * Only whitelisted keys are copied, each as its toString form, and null values are skipped, so
     * REGION_ID in userData is ignored. A missing account is created with username, which must be
     * non-null here. If the system refuses to add it, null is returned and the current account is
     * unchanged.
     */
    fun addOrUpdateAccount(username: String?, userData: Bundle): Account? {
        logger.debug("addOrUpdateAccount()")
        val keys: MutableSet<String> = LinkedHashSet(
            listOf(
                KEY_AGENCY_ID,
                KEY_AGENCY_DOMAIN,
                KEY_AGENCY_NAME,
                KEY_AGENCY_FEDERATED,
                KEY_ADM_SSO_BYPASS,
                KEY_REGION_UI_TRACKING,
                KEY_USER_GUID,
                KEY_BADGE_ID,
                KEY_FIRST_NAME,
                KEY_LAST_NAME,
                KEY_EMAIL_ADDRESS,
                KEY_SOFTWARE_UPDATE_REGEX,
                KEY_SSO_AUTHENTICATOR_VERSION
            )
        )
        var account = findAccount(username)
        if (account == null) {
            account = Account(username!!, getAccountType()!!)
            if (!accountManager.addAccountExplicitly(account, null, null)) {
                logger.warn("failed to add account that was not found")
                return null
            }
            this.account = account
        }
        for (key in userData.keySet()) {
            if (keys.contains(key)) {
                val obj = userData[key]
                obj?.let { accountManager.setUserData(account, key, it.toString()) }
            }
        }
        loadAccount(account)
        this.account = account
        return account
    }

    /**
     * Personal fields are cleared while the account is still loaded, so both stores are emptied.
     * Tokens are invalidated before the account is removed because invalidateToken needs the
     * account to peek them. Agency and region entries are kept.
     */
    fun clearSession() {
        setUsername(null)
        putUserData(KEY_FIRST_NAME, null)
        putUserData(KEY_LAST_NAME, null)
        putUserData(KEY_USER_GUID, null)
        putUserData(KEY_BADGE_ID, null)
        val oldKey = prefs.getString("AUTH_TOKEN_KEY_NAME", null)
        if (oldKey != null) {
            prefs.edit().remove(oldKey).apply()
        }
        for (type in LoginType.values()) {
            invalidateToken(type)
        }
        account?.let { accountManager.removeAccount(it, null, null) }
        account = null
    }

    /**
     * Exact name match within this app's account type; a null username matches nothing.
     */
    fun findAccount(username: String?): Account? {
        for (account in accountManager.getAccountsByType(getAccountType())) {
            if (account.name == username) {
                return account
            }
        }
        return null
    }

    /**
     * When an account is loaded it is the only source, even if it lacks the key.
     */
    fun getUserData(key: String): String? {
        val account = account
        return if (account != null) accountManager.getUserData(account, key) else prefs.getString(key, null)
    }

    /**
     * The expiration is stored under the type name plus AUTH_EXPIRATION, e.g.
     * CookieSessionAUTH_EXPIRATION. Null means no account, no token, no date, or an unparseable
     * date, so tokens kept only in prefs never have an expiration.
     */
    fun getTokenExpiration(tokenType: LoginType): Date? {
        val token = getAuthToken(tokenType)
        val account = account
        if (account != null && token != null) {
            val date = accountManager.getUserData(account, tokenType.name + KEY_AUTH_EXPIRATION)
            if (date != null) {
                try {
                    return DateFormats.iso8601.parse(date)
                } catch (e: ParseException) {
                    logger.error("failed to parse date $date", e)
                }
            }
        }
        return null
    }

    /**
     * Without an account, the token is read from prefs under a key such as
     * TOKEN_TYPECookieSession.
     */
    fun getAuthToken(authType: LoginType): String? {
        val account = account
        return if (account != null) accountManager.peekAuthToken(account, authType.name) else prefs.getString("TOKEN_TYPE" + authType.name, null)
    }

    /**
     * A missing expiration counts as expired. For example, a non-empty token whose expiration was
     * one minute ago gives false.
     */
    fun hasValidToken(tokenType: LoginType): Boolean {
        val token = getAuthToken(tokenType)
        val expiration = getTokenExpiration(tokenType)
        val expired = expiration == null || expiration.before(Date())
        return !TextUtils.isEmpty(token) && !expired
    }

    /**
     * The AccountManager copy is invalidated only when an account is loaded and holds a token. The
     * prefs copy and the AUTH_TOKEN_KEY_NAME entry are removed even without an account.
     */
    fun invalidateToken(tokenType: LoginType) {
        val account = account
        if (account != null) {
            val authToken = accountManager.peekAuthToken(account, tokenType.name)
            if (authToken != null) {
                logger.info("invalidating auth token type {}", tokenType)
                accountManager.invalidateAuthToken(getAccountType(), authToken)
            } else {
                logger.debug("invalidating token type {} but none found", tokenType)
            }
        } else {
            logger.info("no account to invalidate token for, token type: {}", tokenType)
        }
        val storageKey = "TOKEN_TYPE" + tokenType.name
        if (prefs.contains(storageKey)) {
            prefs.edit().remove(storageKey).remove("AUTH_TOKEN_KEY_NAME").apply()
        }
    }

    /**
     * Fields go to prefs and to the loaded account, if any, while the username goes only to prefs.
     * cachedAgency is left as it was.
     */
    fun saveSubscriber(subscriber: Subscriber): AuthManager {
        logger.debug("saveSubscriber({})", StringSanitizer.sanitize(subscriber.guid))
        putUserData(KEY_FIRST_NAME, subscriber.firstName)
        setUsername(subscriber.username)
        putUserData(KEY_LAST_NAME, subscriber.lastName)
        putUserData(KEY_USER_GUID, subscriber.guid)
        putUserData(KEY_BADGE_ID, subscriber.badgeId)
        putUserData(KEY_AGENCY_ID, subscriber.partnerId)
        putUserData(KEY_AGENCY_NAME, subscriber.partnerName)
        putUserData(KEY_AGENCY_COUNTRY, subscriber.partnerCountry)
        return this
    }

    /**
     * After clearSession the account is null, so the new agency lands only in prefs. A malformed
     * domain throws after the session has already been cleared.
     */
    @Throws(URISyntaxException::class)
    fun changeAgency(newAgency: Agency): Boolean {
        if (newAgency == agency) {
            return false
        }
        clearSession()
        setAgencyDomain(newAgency.domain)
        putUserData(KEY_AGENCY_NAME, newAgency.name)
        putUserData(KEY_AGENCY_ID, newAgency.id)
        val federated = newAgency.isFederated
        account?.let { accountManager.setUserData(it, KEY_AGENCY_FEDERATED, federated.toString()) }
        prefs.edit().putBoolean(agencyFederatedKey, federated).apply()
        val admSsoBypass = newAgency.isAdmSsoBypass
        account?.let { accountManager.setUserData(it, KEY_ADM_SSO_BYPASS, admSsoBypass.toString()) }
        prefs.edit().putBoolean(admSsoBypassKey, admSsoBypass).apply()
        cachedAgency = newAgency
        return true
    }

    /**
     * A null username removes the entry. This locks the same monitor SignOnHelper takes when
     * reading the email.
     */
    @Synchronized
    fun setUsername(username: String?): AuthManager {
        prefs.edit().putString(usernameKey, username).apply()
        return this
    }

    /**
     * Stored lowercased with Locale.ROOT, so Agency.Example becomes agency.example; a null domain
     * skips validation and clears the stored value.
     */
    @Throws(URISyntaxException::class)
    fun setAgencyDomain(subdomain: String?): AuthManager {
        val lowerCase = subdomain?.lowercase(Locale.ROOT)
        if (lowerCase != null) {
            // Throws URISyntaxException if the domain does not form a valid URI
            URI("https://$subdomain")
        }
        logger.debug("set subdomain")
        return putUserData(KEY_AGENCY_DOMAIN, lowerCase)
    }

    /**
     * A null value clears the key in prefs.
     */
    fun putUserData(key: String, value: String?): AuthManager {
        account?.let { accountManager.setUserData(it, key, value) }
        prefs.edit().putString(key, value).apply()
        return this
    }

    /**
     * Stored as a string in the account but as a boolean in prefs, matching how isRegionUiTracking
     * reads it.
     */
    fun setRegionUiTracking(regionUiTracking: Boolean) {
        account?.let { accountManager.setUserData(it, KEY_REGION_UI_TRACKING, regionUiTracking.toString()) }
        prefs.edit().putBoolean(regionUiTrackingKey, regionUiTracking).apply()
    }

    /**
     * An unknown id throws and leaves the stored region unchanged.
     */
    @Throws(IllegalArgumentException::class)
    fun setRegion(region: String): AuthManager {
        serverRegionManager.getServerRegionFromId(region)?.let {
            putUserData(KEY_REGION_ID, region)
            return this
        }
        throw IllegalArgumentException("No region with name $region found")
    }

    /**
     * Lowercased on read as well, because addOrUpdateAccount copies domains into the account
     * without going through setAgencyDomain.
     */
    fun getAgencyDomain(): String? {
        return getUserData(KEY_AGENCY_DOMAIN)?.lowercase(Locale.ROOT)
    }

    fun getAgencyId(): String? {
        return getUserData(KEY_AGENCY_ID)
    }

    val isRegionUiTracking: Boolean
        get() = account?.let { accountManager.getUserData(it, KEY_REGION_UI_TRACKING).toBoolean() }
            ?: prefs.getBoolean(regionUiTrackingKey, false)

    /**
     * Tokens are never written to prefs here, so an account is required. The expiration is what
     * getTokenExpiration later parses with DateFormats.iso8601.
     */
    fun saveAuthToken(token: LoginInfo) {
        val account = account ?: throw IllegalStateException("Account must be set before saving token")
        logger.debug("set auth token")
        accountManager.setAuthToken(account, token.type.toString(), token.token)
        val expiration = Iso8601Date(token.expiresAt).toString()
        accountManager.setUserData(account, token.type.name + KEY_AUTH_EXPIRATION, expiration)
    }

    /**
     * account is set before the putUserData calls so that they write to both stores. Agency data
     * is copied only when name and id, or a domain, exist. setRegion's IllegalArgumentException
     * for an unknown region is not caught here. An invalid domain removes the account, and a
     * SecurityException clears it; both return false.
     */
    fun loadAccount(account: Account): Boolean {
        return try {
            setUsername(account.name)
            val name = accountManager.getUserData(account, KEY_AGENCY_NAME)
            val id = accountManager.getUserData(account, KEY_AGENCY_ID)
            val domain = accountManager.getUserData(account, KEY_AGENCY_DOMAIN)
            var regionId = accountManager.getUserData(account, KEY_REGION_ID)
            val regionUiTracking = accountManager.getUserData(account, KEY_REGION_UI_TRACKING).toBoolean()
            if (regionId == null) {
                regionId = "US"
            }
            this.account = account
            if ((name != null && id != null) || domain != null) {
                setRegion(regionId)
                putUserData(KEY_AGENCY_ID, id)
                putUserData(KEY_AGENCY_NAME, name)
                setRegionUiTracking(regionUiTracking)
                try {
                    setAgencyDomain(domain)
                } catch (e: URISyntaxException) {
                    logger.error(e.message, e)
                    accountManager.removeAccount(account, null, null)
                    this.account = null
                    return false
                }
            }
            true
        } catch (se: SecurityException) {
            logger.error("Exception trying to update/import account", se)
            this.account = null
            false
        }
    }

    /**
     * The label lives in a static field on EvidenceAccountAuthenticator and is filled from
     * resources only if it is still null.
     */
    fun getAccountType(): String? {
        if (accountType == null) {
            val resources = appContext.resources
            // The account type string is cached process-wide by the authenticator
            if (EvidenceAccountAuthenticator.authTypeLabel == null) {
                EvidenceAccountAuthenticator.authTypeLabel = resources.getString(R.string.evidence_dot_com_account_type)
            }
            accountType = EvidenceAccountAuthenticator.authTypeLabel
        }
        return accountType
    }

    companion object {
        // Keys for UserData values - used both for persisting to SharedPreferences and Account User Data
        private const val KEY_USER_GUID = "USER_GUID"
        private const val KEY_AGENCY_ID = "AGENCY_ID"
        private const val KEY_AGENCY_NAME = "AGENCY_NAME"
        private const val KEY_AGENCY_DOMAIN = "AGENCY_DOMAIN"
        private const val KEY_AGENCY_FEDERATED = "AGENCY_FEDERATED"
        private const val KEY_AGENCY_COUNTRY = "KEY_AGENCY_COUNTRY"
        private const val KEY_ADM_SSO_BYPASS = "ADM_SSO_BYPASS"
        const val KEY_REGION_ID = "REGION_ID"
        private const val KEY_REGION_UI_TRACKING = "KEY_REGION_UI_TRACKING"
        const val KEY_SOFTWARE_UPDATE_REGEX = "AgencyFieldIdRegex"
        const val KEY_SSO_AUTHENTICATOR_VERSION = "SSO_AUTHENTICATOR_VERSION"
        private const val KEY_FIRST_NAME = "FIRST_NAME"
        private const val KEY_LAST_NAME = "LAST_NAME"
        private const val KEY_BADGE_ID = "BADGE_ID"
        const val KEY_EMAIL_ADDRESS = "EMAIL_ADDRESS"
        /**
         * This suffix is appended to a token type name to form the key of that token's expiration.
         */
        private const val KEY_AUTH_EXPIRATION = "AUTH_EXPIRATION"
    }
}
