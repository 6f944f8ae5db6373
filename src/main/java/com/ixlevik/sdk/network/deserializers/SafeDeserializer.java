/*
 * Gson deserializer base that runs the subclass's doDeserialize and lets only JsonParseException
 * escape. Any other exception is logged as a warning and rethrown wrapped in a JsonParseException
 * that keeps its message and cause.
 */
package com.ixlevik.sdk.network.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SafeDeserializer<T> implements JsonDeserializer<T> {

    public final Logger log = LoggerFactory.getLogger(SafeDeserializer.class.getName());

    public abstract T doDeserialize(final JsonElement json, final Type srcType, final JsonDeserializationContext context) throws Exception;

    @Override
    public T deserialize(final JsonElement json, final Type srcType, final JsonDeserializationContext context) throws JsonParseException {

        T deserialized = null;
        try {
            deserialized = doDeserialize(json, srcType, context);
        } catch (Exception ex) {

            // An existing JsonParseException is passed through unchanged, so it is neither wrapped
            // twice nor logged.
            if (ex instanceof JsonParseException) {
                throw (JsonParseException) ex;
            }
            log.warn("Caught and retyping exception", ex);
            throw new JsonParseException(ex.getMessage(), ex);
        }

        return deserialized;
    }
}
