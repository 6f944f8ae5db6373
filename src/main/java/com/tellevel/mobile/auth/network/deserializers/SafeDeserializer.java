package com.tellevel.mobile.auth.network.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for deserializers whose parse may throw anything; callers of deserialize only ever receive
 * a JsonParseException.
 */
public abstract class SafeDeserializer<T> implements JsonDeserializer<T> {
    public final Logger log = LoggerFactory.getLogger(SafeDeserializer.class.getCanonicalName());

    // follows a slash-separated path of object members
    public static JsonElement resolvePath(JsonElement context, String pathStr) {
        // Each segment is read as a member of the node reached so far, so "a/b" reads member "b"
        // of member "a".
        String[] pathParts = pathStr.split("/");
        for (String pathPart : pathParts) {
            context = context.getAsJsonObject().get(pathPart);
        }
        return context;
    }

    public abstract T parse(JsonElement context, Type typeOfT, JsonDeserializationContext typeContext) throws Exception;

    // any failure other than a parse exception is rethrown as one
    @Override
    public T deserialize(JsonElement context, Type typeOfT, JsonDeserializationContext typeContext) throws JsonParseException {
        try {
            return parse(context, typeOfT, typeContext);
        } catch (Exception e) {
            // A JsonParseException is passed through unchanged so it is never wrapped twice.
            if (e instanceof JsonParseException) {
                throw (JsonParseException) e;
            }
            log.warn("Caught and retyping exception", e);
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
