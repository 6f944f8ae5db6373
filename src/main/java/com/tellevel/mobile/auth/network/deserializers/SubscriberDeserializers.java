/*
 * Gson deserializers that turn authentication and session responses into model objects.
 * registerDeserializers binds one SafeDeserializer subclass per model type to a GsonBuilder, so a
 * Gson built from it calls these parse methods whenever it reads those types. Each parser walks
 * fixed member paths with resolvePath or direct lookups. A missing member usually surfaces as a
 * NullPointerException, which SafeDeserializer.deserialize rethrows as JsonParseException. The
 * Agency, AgencyFieldRegex and SessionExpiration parsers return null instead of failing when their
 * top-level member is absent, and LoginDeserializer hands its embedded error object back to Gson
 * through the deserialization context.
 */
package com.tellevel.mobile.auth.network.deserializers;

import com.tellevel.mobile.auth.api.v2.response.Login;
import com.tellevel.mobile.auth.model.Agency;
import com.tellevel.mobile.auth.model.AgencyFieldRegex;
import com.tellevel.mobile.auth.model.LoginSession;
import com.tellevel.mobile.auth.model.RegionProperties;
import com.tellevel.mobile.auth.model.SessionExpiration;
import com.tellevel.mobile.auth.model.Subscriber;

import errors.ApiErrorException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscriberDeserializers {
    static {
        new Gson();
    }

    public static final Logger log = LoggerFactory.getLogger(SubscriberDeserializers.class.getSimpleName());

    /**
     * Registration has to happen before the builder's create() call, because a Gson created
     * earlier does not pick up these adapters.
     */
    public static void registerDeserializers(GsonBuilder context) {
        context.registerTypeAdapter(Login.class, new LoginDeserializer());
        context.registerTypeAdapter(LoginSession.class, new LoginSessionDeserializer());
        context.registerTypeAdapter(Subscriber.class, new SubscriberDeserializer());
        context.registerTypeAdapter(Agency.class, new AgencyDeserializer());
        context.registerTypeAdapter(AgencyFieldRegex.class, new AgencyFieldRegexDeserializer());
        context.registerTypeAdapter(SessionExpiration.class, new SessionExpirationDeserializer());
    }

    /**
     * Builds a Subscriber from the profile view response, with identity fields from
     * xml/profile/view/basic_info and partner id and name from the sibling partner_info. All seven
     * members are required, and the country argument is always empty.
     */
    public static class SubscriberDeserializer extends SafeDeserializer<Subscriber> {
        @Override
        public Subscriber parse(JsonElement context, Type typeOfT,
                                JsonDeserializationContext typeContext) throws Exception {
            JsonObject basic_info = resolvePath(context, "xml/profile/view/basic_info").getAsJsonObject();
            JsonObject partner_info = resolvePath(context, "xml/profile/view/partner_info").getAsJsonObject();

            String guid = basic_info.get("guid").getAsString();
            String username = basic_info.get("username").getAsString();
            String firstName = basic_info.get("first_name").getAsString();
            String lastName = basic_info.get("last_name").getAsString();
            String badgeID = basic_info.get("badge_id").getAsString();
            String partnerId = partner_info.get("partner_id").getAsString();
            String partnerName = partner_info.get("name").getAsString();

            return new Subscriber(guid, username, firstName, lastName, badgeID, partnerId, partnerName, "");
        }
    }

    /**
     * Reads the id at data/id, the other fields under data/attributes, and an optional meta block.
     * It returns null rather than failing when the root has no data member.
     */
    public static class AgencyDeserializer extends SafeDeserializer<Agency> {
        @Override
        public Agency parse(JsonElement context, Type typeOfT,
                            JsonDeserializationContext typeContext) throws Exception {
            JsonObject root = context.getAsJsonObject();
            Agency agency = null;
            if (root.has("data")) {
                JsonObject data = root.getAsJsonObject("data");
                JsonObject attrs = data.getAsJsonObject("attributes");

                Boolean federated = attrs.get("federated").getAsBoolean();
                String agencyName = attrs.get("name").getAsString();
                // Hyphens are stripped from the id, so "ab-12-cd" becomes "ab12cd".
                String id = data.get("id").getAsString().replaceAll("-", "");
                String agencyDomain = attrs.get("domain").getAsString();
                // This stays false when meta is absent. A meta block that is present but lacks
                // admSsoBypass throws, and the whole parse fails.
                Boolean admSsoBypass = false;

                if (root.has("meta")) {
                    JsonObject meta = root.getAsJsonObject("meta");
                    admSsoBypass = meta.get("admSsoBypass").getAsBoolean();
                }

                agency = new Agency(id, agencyName, agencyDomain, federated, admSsoBypass);
            }
            return agency;
        }
    }

    /**
     * Yields null for a JSON null input or when regex is absent or null. Only when regex is
     * present are isEnabled and descriptor read, and both are then required.
     */
    public static class AgencyFieldRegexDeserializer extends SafeDeserializer<AgencyFieldRegex> {
        @Override
        public AgencyFieldRegex parse(JsonElement context, Type typeOfT,
                                      JsonDeserializationContext typeContext) throws Exception {
            AgencyFieldRegex fieldRegex = null;
            if (!(context instanceof JsonNull)) {
                JsonObject root = context.getAsJsonObject();
                JsonElement regexContext = root.get("regex");

                if (regexContext != null && !(regexContext instanceof JsonNull)) {
                    Boolean isEnabled = root.get("isEnabled").getAsBoolean();
                    String regex = regexContext.getAsString();
                    String descriptor = root.get("descriptor").getAsString();
                    fieldRegex = new AgencyFieldRegex(regex, descriptor, isEnabled);
                    // A pattern with invalid syntax is only logged. The object is still returned,
                    // so callers can test isValidSyntax themselves.
                    if (!fieldRegex.isValidSyntax()) {
                        log.warn("agency regex has invalid syntax: {}", fieldRegex);
                    }
                }
            }
            return fieldRegex;
        }
    }

    /**
     * Parses the login response in a fixed order: session object, optional partner country,
     * subscriber login node, embedded error, then the success marker. The returned Subscriber is
     * filled from xml/session, while the login node is used only for the error and success checks.
     */
    public static class LoginDeserializer extends SafeDeserializer<Login> {
        @Override
        public Login parse(JsonElement context, Type typeOfT,
                           JsonDeserializationContext typeContext) throws Exception {
            JsonObject xml_session = resolvePath(context, "xml/session").getAsJsonObject();
            String country = "";
            // Country is optional. When xml/partner or its country member is missing, the step on
            // null throws NullPointerException, which is swallowed so country stays empty. A
            // present value is upper-cased with the root locale, so "us" becomes "US".
            try {
                country = resolvePath(context, "xml/partner/country").getAsString().toUpperCase(Locale.ROOT);
            } catch (NullPointerException ignored) {
            }
            JsonObject subscriberNode = resolvePath(context, "xml/subscriber/login").getAsJsonObject();

            // The error object goes through Gson's context, so the adapter registered for Error
            // decodes it. Code 0 means no error. A nonzero code stops parsing with
            // ApiErrorException, which deserialize rethrows wrapped in a JsonParseException unless
            // it already is one.
            JsonObject errorNode = subscriberNode.getAsJsonObject("error");
            com.tellevel.mobile.auth.api.v2.response.Error error = typeContext.deserialize(errorNode, com.tellevel.mobile.auth.api.v2.response.Error.class);
            if (error != null && error.code != 0) {
                log.warn("Found subscriber error, code: " + error.code);
                throw new ApiErrorException(error.code, error.message, "login");
            }

            // The error check runs first, so a response that has an error and no success member
            // reports the API error, not this structural one.
            if (!subscriberNode.has("success")) {
                log.error("Unexpected response structure");
                throw new JsonParseException("Unexpected json: missing subscriber");
            }

            Subscriber subscriber = new Subscriber(
                    xml_session.get("guid").getAsString(),
                    xml_session.get("subscriber_username").getAsString(),
                    xml_session.get("subscriber_first_name").getAsString(),
                    xml_session.get("subscriber_last_name").getAsString(),
                    xml_session.get("subscriber_badge_id").getAsString(),
                    xml_session.get("partner_id").getAsString(),
                    xml_session.get("partner_name").getAsString(),
                    country);
            return new Login(subscriber);
        }
    }

    /**
     * Parses data/user, data/agency and data/regionProperties into a Subscriber plus
     * RegionProperties. Every member read here is required, and any absence throws and becomes a
     * JsonParseException.
     */
    public static class LoginSessionDeserializer extends SafeDeserializer<LoginSession> {
        @Override
        public LoginSession parse(JsonElement context, Type typeOfT,
                                  JsonDeserializationContext typeContext) throws Exception {
            JsonObject user = resolvePath(context, "data/user").getAsJsonObject();
            JsonObject user_attributes = resolvePath(context, "data/user/attributes").getAsJsonObject();
            JsonObject agency = resolvePath(context, "data/agency").getAsJsonObject();
            JsonObject agency_attributes = resolvePath(context, "data/agency/attributes").getAsJsonObject();
            JsonObject regionProperties = resolvePath(context, "data/regionProperties").getAsJsonObject();

            // Hyphens are removed from ids, giving the same form AgencyDeserializer produces.
            String userId = user.get("id").getAsString();
            if (userId != null) {
                userId = userId.replace("-", "");
            }

            String username = user_attributes.get("username").getAsString();
            String firstName = user_attributes.get("firstName").getAsString();
            String lastName = user_attributes.get("lastName").getAsString();
            String badgeNumber = user_attributes.get("badgeNumber").getAsString();

            String agencyId = agency.get("id").getAsString();
            if(agencyId != null){
                agencyId = agencyId.replace("-", "");
            }
            String agencyName = agency_attributes.get("name").getAsString();
            // Unlike in LoginDeserializer, the country code is passed on as received, without
            // upper-casing.
            String agencyCountry = agency_attributes.get("countryCode").getAsString();

            Subscriber subscriber = new Subscriber(userId, username,firstName,lastName,badgeNumber, agencyId, agencyName, agencyCountry);
            boolean uiTrackingEnabled = regionProperties.get("ui_tracking_enabled").getAsBoolean();
            RegionProperties regionProps = new RegionProperties(uiTrackingEnabled);
            return new LoginSession(subscriber, regionProps);
        }
    }

    /**
     * Converts a session check's remaining seconds into an absolute expiry time. It returns null
     * when the root has no xml member. Once xml is present, uix, session_check and seconds_left
     * are all required.
     */
    public static class SessionExpirationDeserializer extends SafeDeserializer<SessionExpiration> {
        @Override
        public SessionExpiration parse(JsonElement context, Type typeOfT,
                                       JsonDeserializationContext typeContext) throws Exception {
            SessionExpiration sessionExpiration = null;
            JsonObject root = context.getAsJsonObject();
            if (root.has("xml")) {
                JsonObject xml = root.getAsJsonObject("xml");
                JsonObject uix = xml.getAsJsonObject("uix");
                JsonObject sessionCheckJson = uix.getAsJsonObject("session_check");
                // seconds_left arrives as a string. A non-numeric value makes parseLong throw, and
                // deserialize rethrows that as JsonParseException.
                String secondsLeftStr = sessionCheckJson.get("seconds_left").getAsString();
                long secondsLeft = Long.parseLong(secondsLeftStr);
                // Only an exact zero is remapped. Negative values pass through unchanged and also
                // give an expiry in the past.
                if (secondsLeft == 0) {
                    // zero is treated as ten seconds in the past
                    secondsLeft = -10;
                }
                // absolute time in milliseconds at which the session expires
                long expiration = System.currentTimeMillis() + secondsLeft * 1000;
                // With seconds_left "300" and a current time of 1000000 ms, expiration is 1000000
                // + 300 * 1000 = 1300000. With "0" it is 1000000 - 10000 = 990000.
                sessionExpiration = new SessionExpiration(expiration);
            }

            return sessionExpiration;
        }
    }
}
