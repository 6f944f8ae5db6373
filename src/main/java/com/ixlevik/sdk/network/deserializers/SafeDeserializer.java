package com.ixlevik.sdk.network.deserializers;

import fa.JsonDeserializationContext;
import fa.JsonDeserializer;
import fa.JsonElement;
import fa.JsonParseException;

import java.lang.reflect.Type;

import vd.Logger;
import vd.LoggerFactory;

/**
 * Base for JSON deserializers: anything doDeserialize throws reaches the caller as a
 * JsonParseException, so callers only handle one exception type.
 */
public abstract class SafeDeserializer<T> implements JsonDeserializer<T> {

    public final Logger log = LoggerFactory.getLogger(SafeDeserializer.class.getName());

    public abstract T doDeserialize(final JsonElement json, final Type srcType, final JsonDeserializationContext context) throws Exception;

    @Override
    public T deserialize(final JsonElement json, final Type srcType, final JsonDeserializationContext context) throws JsonParseException {

        T deserialized = null;
        try {
            deserialized = doDeserialize(json, srcType, context);
        } catch (Exception ex) {

            // A JsonParseException is rethrown as it is, without logging, so it is never wrapped
            // twice.
            if (ex instanceof JsonParseException) {
                throw (JsonParseException) ex;
            }
            log.l("Caught and retyping exception", ex);
            throw new JsonParseException(ex.getMessage(), ex);
        }

        return deserialized;
    }
}
